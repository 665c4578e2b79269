/*
 * Supplies composable snackbar content that shows a tertiary response-message snackbar built from
 * the UserActivityUiState given at construction.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class UsersScreenBottomSheetClosure2x1x1(
    private val uiState: UserActivityUiState,
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        // Status and message come from that uiState, not from the SnackbarData argument, and the
        // third argument is an empty lambda, so it does nothing.
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiState.status,
            uiState.message,
            {}
        )
    }
}
