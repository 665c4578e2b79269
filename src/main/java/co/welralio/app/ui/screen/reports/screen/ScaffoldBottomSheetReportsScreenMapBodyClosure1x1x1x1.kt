/*
 * Suspending callback that hides the sheet of the given scaffold state when launched in a
 * coroutine scope; the scope argument itself is not used.
 */
package co.welralio.app.ui.screen.reports.screen

import androidx.compose.material3.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope

internal class ScaffoldBottomSheetReportsScreenMapBodyClosure1x1x1x1(
    private val bottomSheetState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.bottomSheetState.hide()
    }
}
