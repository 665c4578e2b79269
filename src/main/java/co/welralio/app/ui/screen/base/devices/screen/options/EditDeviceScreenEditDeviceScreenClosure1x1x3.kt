/*
 * Renders the snackbar body from the screen's UI state, reading status and message through the
 * held State so a change to either recomposes it.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// Snackbar showing the current status and message; dismissing does nothing.
internal class EditDeviceScreenEditDeviceScreenClosure1x1x3(
    private val uiStateDelegate: State<DevicesOptionUiState>,
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(it: SnackbarData) {
        // The SnackbarData argument is unused, and the third argument is an empty lambda.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiStateDelegate.value.status,
            uiStateDelegate.value.message,
            { }
        )
    }
}
