/*
 * Supplies the snackbar content for the user detail screen, built from the status and message in
 * the current UI state.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class UserDetailScreenUserDetailScreenClosure1x7x1(
    private val uiState: State<UserActivityUiState>,
) {
    @Composable
    operator fun invoke(it: SnackbarData) {
        // Reading uiState.value here ties the snackbar to the latest status and message on
        // recomposition; the third argument is an empty lambda, so that callback does nothing.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiState.value.status,
            uiState.value.message,
            {}
        )
    }
}
