/*
 * Chart builder block that adds one series from the current UI state: the x values are the indexes
 * 0 to n-1 over xDateTrips, and the y values are lineDistanceTrips.
 */
package co.welralio.app.ui.screen.reports

import com.patrykandpatrick.vico.core.model.LineCartesianLayerModel

internal class ReportsViewModelGetTripsListClosure1x1x2x3x1(private val viewModel: ReportsViewModel) :
    (LineCartesianLayerModel.BuilderScope) -> Unit {
    override fun invoke(scope: LineCartesianLayerModel.BuilderScope) {
        scope.series(
            (0..<viewModel._uiState.value.xDateTrips.size).toList(),
            viewModel._uiState.value.lineDistanceTrips
        )
    }
}
