package co.welralio.app.ui.screen.reports.screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.reports.ReportsUiState

/**
 * Snack bar content of the bottom sheet, showing the status and message of [uiState].
 */
internal class SpeedsScreenBottomSheetClosure2x2x1(
    private val uiState: ReportsUiState
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(snackbarData: SnackbarData) {
        // Status and message come from the uiState captured when this was built, so they do not
        // follow later state changes.
        AppSnackBarTertiaryResponseMessageTypeThree(
            status = uiState.status,
            message = uiState.message,
            onDismiss = { },
        )
    }
}
