/*
 * Click callback that asks the view model to delete the captured barrier, passing its id as a
 * string, then calls activeButtonMapController with -1.
 */
package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentCardViewListBarrierClosure1x1x2x1(
    private val viewModel: MonitorScreenViewMode,
    private val barriersResult: BarriersResult,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteBarriers(barriersResult.id.toString())
        viewModel.activeButtonMapController(-1)
    }
}
