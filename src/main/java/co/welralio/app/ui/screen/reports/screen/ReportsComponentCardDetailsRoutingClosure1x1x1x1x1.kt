/*
 * Click handler that launches a coroutine in the given scope. The coroutine switches the view
 * model's bottom sheet to the map, loads the item's location and then expands the sheet.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.ui.screen.reports.ReportsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportsComponentCardDetailsRoutingClosure1x1x1x1x1(
    private val scope: CoroutineScope,
    private val viewModel: ReportsViewModel,
    private val item: DetailsRoutingData
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.changeTypeOfBottomSheet("map")
            // A null location falls back to 0.0 for both coordinates, so the sheet still opens
            // with a position filled in.
            val latitude = item.location?.latitude ?: 0.0
            val longitude = item.location?.longitude ?: 0.0
            viewModel.fillLocation(latitude, longitude)
            viewModel.bottomSheetState.expand()
        }
    }
}
