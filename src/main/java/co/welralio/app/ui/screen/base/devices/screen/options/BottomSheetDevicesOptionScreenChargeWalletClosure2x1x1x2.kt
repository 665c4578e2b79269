package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

// Charge: closes the keyboard and asks for the payment link of the amount
internal class BottomSheetDevicesOptionScreenChargeWalletClosure2x1x1x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: DevicesOptionViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.chargeWallet(context)
    }
}
