package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// Confirm: hides the keyboard, checks the form and adds the device
internal class BottomSheetDevicesScreenAddDevicesClosure2x1x1x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.verifyingAddDevice()
    }
}
