/*
 * Snackbar content that ignores the SnackbarData it is given and draws a tertiary response
 * snackbar from the current ui state's status and message.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class CommandDeviceScreenCommandDeviceScreenClosure3x1x2(
    private val uiState: State<DevicesOptionUiState>,
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        // Reading uiState.value inside the composable makes the snackbar recompose when the state
        // changes.
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.value.status,
            message = uiState.value.message,
            onDismiss = {},
        )
    }
}
