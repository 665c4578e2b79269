/*
 * Reacts to a slider move on the history screen by stopping any running animation, storing the new
 * progress and moving the map marker.
 */
package co.welralio.app.ui.screen.base.history.component

import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel

internal class HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x1(private val uiState:HistoryScreenUiState,
                                                      private val viewModel:HistoryScreenViewModel):(Float)->Unit{
    override fun invoke(progress:Float) {
        if (uiState.showAnimation == true){
            viewModel.stopNavigationAnimation()
        }
        viewModel.changeNavigationAnimationProgress(progress)
        // toInt truncates, so progress 3.9 moves the marker to position 3.
        viewModel.mapMarkerNavigateToLocation(progress.toInt())
    }
}
