package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.util.concurrent.atomic.AtomicReference

/** Cancels the transfer: clears the amount and the sub-user and closes the sheet. */
internal class BottomSheetWalletScreenTransferBodyClosure2x1x1x1(
    private val uiState: WalletUiState,
    private val userId: AtomicReference<MutableState<String>?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: WalletViewModel
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        uiState.amountOfTransfer.value = ""
        userId.get()?.value = ""
        uiState.subUserName.value = ""
        viewModel.toggleBottomSheet(null)
    }
}
