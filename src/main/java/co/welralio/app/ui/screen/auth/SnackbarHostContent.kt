/*
 * Binds a SnackbarHost to the view model's snackBarHostState. Each snackbar shown there is drawn
 * by a new SnackbarContent over the same UI state.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class SnackbarHostContent(
    private val activity: AuthActivity,
    private val uiState: State<AuthActivityUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = activity.getViewModel().snackBarHostState,
            snackbar = { SnackbarContent(uiState)(it) },
        )
    }
}
