package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

// Saves the alerts chosen in the "selectFence" sheet.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure2x2x1x1x2(
    private val viewModel: MonitorScreenViewMode
) : () -> Unit {
    override fun invoke() = viewModel.editGeoFenceDevices()
}
