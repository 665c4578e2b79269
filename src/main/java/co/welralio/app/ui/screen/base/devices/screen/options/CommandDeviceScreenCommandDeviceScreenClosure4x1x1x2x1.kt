/*
 * Click callback for choosing a command type: it clears the stored time position, button text,
 * sending method and subtype, stores the chosen type's value and key, then toggles the command
 * bottom sheet.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.State
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class CommandDeviceScreenCommandDeviceScreenClosure4x1x1x2x1(
    private val value: String,
    private val key: String,
    private val viewModel: DevicesOptionViewModel,
    private val uiState: State<DevicesOptionUiState>,
) : () -> Unit {
    override fun invoke() {
        // The subtype and related fields are cleared before the new type is set, so none of them
        // keep a value chosen under an earlier type.
        uiState.value.commandTimePosition.value = ""
        uiState.value.commandButtonText.value = ""
        uiState.value.commandSendingMethod.value = ""
        uiState.value.commandSubTypeValue.value = ""
        uiState.value.commandSubTypeKey.value = ""
        uiState.value.commandTypeValue.value = value
        uiState.value.commandTypeKey.value = key
        viewModel.toggleCommandBottomSheet("test")
    }
}
