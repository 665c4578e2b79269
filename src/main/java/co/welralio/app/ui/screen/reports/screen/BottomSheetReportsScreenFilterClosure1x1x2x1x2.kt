/*
 * Callback that stores in the UI state the coordinate type whose key matches the given key.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.data.local.AppList
import co.welralio.app.ui.screen.reports.ReportsUiState

internal class BottomSheetReportsScreenFilterClosure1x1x2x1x2(
    private val uiState: ReportsUiState
) : (String) -> Unit {
    override fun invoke(key: String) {
        // If no key matches, firstOrNull() returns null, and toString() then stores the text
        // "null".
        uiState.type.value =
            AppList.coordinateTypes.filterKeys { type -> type == key }.values.firstOrNull().toString()
    }
}
