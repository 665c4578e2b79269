package co.welralio.app.ui.screen.reports.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.reports.ReportsUiState

/**
 * Snack bar content of the speeds screen, showing the status and message of the current [uiState].
 */
internal class SpeedsScreenSpeedsScreenClosure1x2x2x2x1(
    private val uiState: State<ReportsUiState>
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(snackbarData: SnackbarData) {
        // Reading uiState.value at composition means the snack bar shows the latest status and
        // message.
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.value.status,
            message = uiState.value.message,
            onDismiss = { },
        )
    }
}
