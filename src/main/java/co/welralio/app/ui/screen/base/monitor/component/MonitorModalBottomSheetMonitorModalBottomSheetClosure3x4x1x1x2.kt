package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

// Save of the barrier form: edits the chosen barrier, or adds the circle or polygon just drawn.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure3x4x1x1x2(
    private val viewModel: MonitorScreenViewMode
) : () -> Unit {
    override fun invoke() {
        when (viewModel.uiState.value.typeOfBottomSheet.value) {
            "editBarrier" -> viewModel.editBarriers()
            "addCircleBarrier" -> viewModel.addDrawCircleBarrier()
            else -> viewModel.addDrawPolygonBarrier()
        }
    }
}
