/*
 * Snackbar content that shows the status and message held in a State of UserActivityUiState,
 * ignoring the SnackbarData argument.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class UsersScreenUsersScreenClosure2x1x2x1(
    private val uiStateDelegate: State<UserActivityUiState>,
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        // Reading value inside the composable subscribes to the State, so the snackbar recomposes
        // with the latest status and message when the state changes.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiStateDelegate.value.status,
            uiStateDelegate.value.message,
            {}
        )
    }
}
