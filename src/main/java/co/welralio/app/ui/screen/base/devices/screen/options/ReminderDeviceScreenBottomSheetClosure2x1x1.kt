/*
 * Snackbar content lambda that ignores the SnackbarData it receives and draws
 * AppSnackBarTertiaryResponseMessageTypeThree from the status and message held in uiState.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class ReminderDeviceScreenBottomSheetClosure2x1x1(
    private val uiState: DevicesOptionUiState,
) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(it: SnackbarData) {
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiState.status,
            uiState.message,
            {}
        )
    }
}
