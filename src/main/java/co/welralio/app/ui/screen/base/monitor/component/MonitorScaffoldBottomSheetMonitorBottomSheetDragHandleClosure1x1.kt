/*
 * Suspend action for the drag handle that works on the bottom sheet state held by the view model.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

import kotlinx.coroutines.CoroutineScope

internal class MonitorScaffoldBottomSheetMonitorBottomSheetDragHandleClosure1x1(
    private val viewModel: MonitorScreenViewMode,
) : suspend (CoroutineScope) -> Unit {
    // Toggles the bottom sheet between expanded and partially expanded.
    @OptIn(ExperimentalMaterial3Api::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Only Expanded counts as open, so a PartiallyExpanded or Hidden sheet both lead to
        // expand().
        if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
            // Both calls suspend until the sheet animation finishes, so the calling coroutine
            // waits; the scope parameter is not used.
            viewModel.bottomSheetScaffoldState.bottomSheetState.partialExpand()
        } else {
            viewModel.bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}
