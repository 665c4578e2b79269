package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

// Cancel of the barrier form: drops the barrier being drawn.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure3x4x1x1x1(
    private val viewModel: MonitorScreenViewMode
) : () -> Unit {
    override fun invoke() {
        viewModel.clearBarrierData()
        viewModel.removeAllMapOverly()
        viewModel.activeButtonMapController(-1)
        viewModel.toggleModalBottomSheet(null)
    }
}
