package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class BottomSheetDevicesOptionScreenEditShareDeviceClosure2x1x1x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: DevicesOptionViewModel,
    private val deviceModel: DevicesData?,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.editShareDeviceLocation(deviceModel?.id.toString())
    }
}
