package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.State
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// Stores the entered sub-user id in the current UI state
internal class SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x2x1(
    private val state: State<DevicesOptionUiState>,
) : (String) -> Unit {
    /**
     * Reads state.value at call time and sets idSubUser on it; the UI state object itself is not
     * replaced.
     */
    override fun invoke(value: String) {
        state.value.idSubUser.value = value
    }
}
