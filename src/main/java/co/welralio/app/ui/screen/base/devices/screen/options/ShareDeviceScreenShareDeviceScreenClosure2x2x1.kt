/*
 * Composable snackbar content that ignores the passed SnackbarData and instead shows the status
 * and message taken from the current UI state.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

class ShareDeviceScreenShareDeviceScreenClosure2x2x1(
    private val uiStateDelegate: State<DevicesOptionUiState>) : @Composable (SnackbarData) -> Unit
{
    @Composable
    override fun invoke(
        snackbarData: SnackbarData
    ) {
        // Reading uiStateDelegate.value during composition makes this content recompose when the
        // state changes. The trailing lambda passed is empty.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiStateDelegate.value.status,
            uiStateDelegate.value.message,
            {}
        )
    }
}
