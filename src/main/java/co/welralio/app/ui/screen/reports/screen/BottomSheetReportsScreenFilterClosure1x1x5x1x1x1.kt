/*
 * Callback that writes each new text value straight into the UI state's standard speed field.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.ui.screen.reports.ReportsUiState

internal class BottomSheetReportsScreenFilterClosure1x1x5x1x1x1(
    private val uiState: ReportsUiState
) : (String) -> Unit {
    override fun invoke(it: String) {
        uiState.standardSpeed.value = it
    }
}
