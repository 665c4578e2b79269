package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

/**
 * Shows the current status message of the devices options state.
 *
 * @param uiState Observed [DevicesOptionUiState]; the snackbar reads its `status` and
 * `message` on every recomposition.
 */
internal class GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x3(
    private val uiState: State<DevicesOptionUiState>
) {
    /**
     * The snackbar's own data is ignored. Text comes from the observed state, so a state change
     * while it is visible updates it in place.
     */
    @Composable
    operator fun invoke(it: SnackbarData) {
        /*
         * Status and message of the current state
         */
        AppSnackBarTertiaryResponseMessageTypeThree(
            uiState.value.status,
            uiState.value.message,
            {}
        )
    }
}
