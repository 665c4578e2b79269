/*
 * Renders each snackbar from the current UI state instead of the SnackbarData it is given. The
 * status comes from resultState and the text from errorMsg, and the snackbar's action is a no-op.
 * Because it reads State.value during composition, it shows the latest values.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree

internal class SnackbarContent(
    private val uiState: State<AuthActivityUiState>,
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.value.resultState,
            message = uiState.value.errorMsg,
            NoOpSnackbarAction,
        )
    }
}
