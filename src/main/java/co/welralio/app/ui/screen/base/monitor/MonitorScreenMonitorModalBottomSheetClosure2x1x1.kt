/*
 * Renders monitor bottom-sheet snackbar content from a UI state's status and message, ignoring the
 * SnackbarData argument.
 */
package co.welralio.app.ui.screen.base.monitor

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree

internal class MonitorScreenMonitorModalBottomSheetClosure2x1x1(private val uiState:MonitorScreenUiState):
    @Composable (SnackbarData)->Unit{

    @Composable
    override fun invoke(
        it:SnackbarData
    ) {

        // Uses the state captured at construction, so later state changes need a new instance.
        AppSnackBarTertiaryResponseMessageTypeThree(status = uiState.status,
            message =uiState.message,
            onDismiss = {


            })
    }
}
