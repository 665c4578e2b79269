/*
 * Passes the page type, the view model's scaffold state, the current bottom sheet type and the
 * current UI state on to ScaffoldBottomSheetReports.
 */
package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel

/**
 * Sheet content of the speeds screen's bottom sheet scaffold.
 */
internal class SpeedsScreenSpeedsScreenClosure1x1(
    private val pageType: String,
    private val viewModel: ReportsViewModel,
    private val uiState: State<ReportsUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading uiState.value here, during composition, makes the sheet recompose whenever the
        // state changes, so the sheet type is always taken from the latest state.
        ScaffoldBottomSheetReports(
            pageType,
            bottomSheetScaffoldState = viewModel.bottomSheetScaffoldState,
            uiState.value.typeOfBottomSheet.value,
            viewModel,
            uiState.value,
        )
    }
}
