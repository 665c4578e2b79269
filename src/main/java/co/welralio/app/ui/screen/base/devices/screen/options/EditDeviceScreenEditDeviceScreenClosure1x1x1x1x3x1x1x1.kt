package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.State
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// Chooses the transport type [deviceName] as the device's icon
internal class EditDeviceScreenEditDeviceScreenClosure1x1x1x1x3x1x1x1(
    private val deviceName: String,
    private val uiState: State<DevicesOptionUiState>
) : () -> Unit {
    override fun invoke() {
        uiState.value.devicesTransactionTypeIcon.value = deviceName
    }
}
