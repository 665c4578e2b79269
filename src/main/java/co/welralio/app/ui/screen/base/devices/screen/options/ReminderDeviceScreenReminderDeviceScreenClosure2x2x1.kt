package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

/**
 * Content of the Device Reminder Screen-specific snackbar.
 *
 * Pulls the current presentation status and message from the observed UI state and
 * renders a specialized snackbar implementation for reminder actions.
 *
 * @param uiState State containing [DevicesOptionUiState.status] and [DevicesOptionUiState.message].
 */
internal class ReminderDeviceScreenReminderDeviceScreenClosure2x2x1(
    private val uiState: State<DevicesOptionUiState>
) : @Composable (SnackbarData) -> Unit {

    /**
     * Renders the specialized snackbar for the reminder screen.
     *
     * @param it SnackbarData (not used in this specialized implementation).
     */
    @Composable
    override fun invoke(it: SnackbarData) {
        // The incoming SnackbarData is ignored. Status and message come from uiState, so the
        // snackbar shows the latest state, not what was queued. Reading .value here also
        // recomposes it whenever that state changes.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiState.value.status,
            uiState.value.message,
            {}
        )
    }
}
