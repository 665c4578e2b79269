package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Cancels the charge and closes the sheet. */
internal class BottomSheetWalletScreenChargeWalletClosure2x1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: WalletViewModel
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        viewModel.toggleBottomSheet(null)
    }
}
