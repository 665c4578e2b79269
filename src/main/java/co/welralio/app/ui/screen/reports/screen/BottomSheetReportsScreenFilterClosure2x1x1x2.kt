/*
 * Callback for the filter sheet's action, built from the UI state, the view model, a context and a
 * page type that are all captured at construction.
 */
package co.welralio.app.ui.screen.reports.screen

import android.content.Context

import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel

internal class BottomSheetReportsScreenFilterClosure2x1x1x2(
    private val uiState: ReportsUiState,
    private val viewModel: ReportsViewModel,
    private val context: Context,
    private val pageType: String
) : () -> Unit {
    override fun invoke() {
        // Clears the first-open flag, then calls toggleBottomSheet with a null type, then starts a
        // search for the captured pageType.
        uiState.firstOpenBottomSheet.value = false
        viewModel.toggleBottomSheet(
            type = null,
            ScreenContext = context
        )
        viewModel.onSearchClickListener(typeScreen = pageType)
    }
}
