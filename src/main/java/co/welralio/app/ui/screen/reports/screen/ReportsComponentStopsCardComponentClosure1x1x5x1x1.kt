/*
 * Suspend lambda that opens the bottom sheet on the map at the stop's location. It runs in its
 * caller's coroutine instead of launching its own, so it finishes before the caller continues.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.data.model.reports.stops.StopsResult
import co.welralio.app.ui.screen.reports.ReportsViewModel
import kotlinx.coroutines.CoroutineScope

class ReportsComponentStopsCardComponentClosure1x1x5x1x1(
    private val viewModel: ReportsViewModel,
    private val data: StopsResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changeTypeOfBottomSheet("map")
        // With no location, both coordinates default to 0.0.
        val latitude = data.location?.latitude ?: 0.0
        val longitude = data.location?.longitude ?: 0.0
        viewModel.fillLocation(latitude, longitude)
        viewModel.bottomSheetState.expand()
    }
}
