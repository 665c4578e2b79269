package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

// Back: closes the keyboard and the sheet
internal class BottomSheetDevicesOptionScreenChargeWalletClosure2x1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: DevicesOptionViewModel
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.toggleBottomSheet(null)
    }
}
