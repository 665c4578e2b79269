/*
 * Renders monitor-screen snackbar content from a Compose State's status and message, not from the
 * SnackbarData argument.
 */
package co.welralio.app.ui.screen.base.monitor

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree

internal class MonitorScreenMonitorScreenClosure2x1(
    private val uiStateDelegate:State<MonitorScreenUiState>):
    @Composable (SnackbarData)->Unit{

    @Composable
    override fun invoke(
        it:SnackbarData
    ) {
        // Reading value during composition subscribes to the State, so a new UI state recomposes
        // this snackbar.
        AppSnackBarTertiaryResponseMessageTypeThree(status =uiStateDelegate.value.status,
            message = uiStateDelegate.value.message,
            onDismiss = {
            })
    }
}
