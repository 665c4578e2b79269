/*
 * A no-argument callback that passes key to the view model, first to activeMapLayer and then to
 * changeMapLayer.
 */
package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure1x1x1x1x1(
    private val viewModel: MonitorScreenViewMode,
    private val key: String
) : (() -> Unit) {
    override fun invoke() {
        viewModel.activeMapLayer(key)
        viewModel.changeMapLayer(key)
    }
}
