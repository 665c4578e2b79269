/*
 * Composable snackbar content that ignores the incoming snackbar data and shows the tertiary
 * response message. Status and message come from the CommunicationUiState snapshot captured at
 * construction, not from later state updates.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.communication.CommunicationUiState

internal class CommunicationsHeaderScreenNotificationBottomSheetClosure2x1x1(
    private val uiState: CommunicationUiState
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.status,
            message = uiState.message,
            // The snackbar's dismiss action does nothing here
            onDismiss = {}
        )
    }
}
