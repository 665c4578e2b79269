/*
 * Stores the tapped device in the UI state's devicesModel and then calls toggleBottomSheet with
 * "options"; the device is set first, so the state already holds it when the sheet is requested.
 */
package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

internal class DevicesComponentCardDevicesClosure2x1x1x1x3x1(
    private val uiState: DevicesFragmentUiState,
    private val devices: DevicesData,
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        uiState.devicesModel.value = devices
        viewModel.toggleBottomSheet("options")
    }
}
