/*
 * String callback that stores each received string as groupId in the ui state current at call
 * time, replacing the previous value.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.State

import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x1x1x1x1x1x1x2x1(
    private val uiState: State<DevicesOptionUiState>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        uiState.value.groupId.value = it
    }
}
