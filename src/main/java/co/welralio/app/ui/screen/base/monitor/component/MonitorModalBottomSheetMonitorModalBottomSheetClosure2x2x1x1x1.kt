package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

// Cancel of the "selectFence" sheet.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure2x2x1x1x1(
    private val viewModel: MonitorScreenViewMode
) : () -> Unit {
    override fun invoke() {
        viewModel._uiState.value.listRequestEditGeoFence.clear()
        viewModel.toggleModalBottomSheet(null)
    }
}
