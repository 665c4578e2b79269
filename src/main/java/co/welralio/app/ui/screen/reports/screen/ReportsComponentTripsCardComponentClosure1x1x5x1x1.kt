/*
 * Suspend lambda that loads a trip segment's coordinates as a map polyline. It then switches the
 * bottom sheet to the map and expands it.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.data.model.reports.trips.TripsSegments
import co.welralio.app.ui.screen.reports.ReportsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ReportsComponentTripsCardComponentClosure1x1x5x1x1(
    private val viewModel: ReportsViewModel,
    private val data: TripsSegments
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = scope.async {
            viewModel.fillListPolyLine(data.coordinates)
        }
        // Awaiting makes the polyline fill finish before the sheet is shown. If fillListPolyLine
        // fails, await rethrows the error and the sheet is not opened.
        res.await()
        viewModel.changeTypeOfBottomSheet("map")
        viewModel.bottomSheetState.expand()
    }
}
