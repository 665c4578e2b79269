/*
 * Builds the snackbar content shown in the share-device bottom sheet from the option screen's
 * status and message.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

/**
 * The composable ignores its SnackbarData and reads uiState only when drawn, passing an empty
 * third action.
 */
internal fun ShareDeviceScreenBottomSheetClosure2x1x1(uiState: DevicesOptionUiState): @Composable (SnackbarData) -> Unit = {
    AppSnackBarTertiaryResponseMessageTypeThree(uiState.status, uiState.message, { })
}
