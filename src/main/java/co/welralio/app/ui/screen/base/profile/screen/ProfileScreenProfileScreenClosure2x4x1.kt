/*
 * Supplies snackbar content that ignores the given `SnackbarData`. It shows the status and message
 * held in the current profile state instead. The trailing empty lambda gives the snackbar a no-op
 * action.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.ProfileUiState

internal class ProfileScreenProfileScreenClosure2x4x1(
    private val uiState: State<ProfileUiState>
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(
        it: SnackbarData
    ) {
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.value.status,
            message = uiState.value.message
        ) {}
    }
}
