/*
 * Renders one barrier card for each lazy-list item. The item index picks an entry from the UI
 * state's barrier list, which is passed with the view model to CardView_ListBarrier.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorScaffoldBottomSheetBarrierBodyClosure1x1x1(
    private val uiState: MonitorScreenUiState,
    private val viewModel: MonitorScreenViewMode,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must fall within listBarrier and the entry must be a BarriersResult, or the
        // cast throws; the lazy item scope is not used.
        CardView_ListBarrier(
            uiState.listBarrier[index] as BarriersResult,
            viewModel
        )
    }
}
