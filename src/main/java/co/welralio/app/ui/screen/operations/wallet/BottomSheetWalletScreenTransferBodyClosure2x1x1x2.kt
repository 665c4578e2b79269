package co.welralio.app.ui.screen.operations.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.R
import java.util.concurrent.atomic.AtomicReference

/** Sends the amount to the chosen sub-user; without both the user is told to fill them in. */
internal class BottomSheetWalletScreenTransferBodyClosure2x1x1x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val uiState: WalletUiState,
    private val userId: AtomicReference<MutableState<String>?>,
    private val viewModel: WalletViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        val user = userId.get()?.value.orEmpty()
        val amount = uiState.amountOfTransfer.value
        if (user != "" && amount != "") {
            viewModel.walletTransfer(user, amount)
        } else {
            viewModel.showSnackBar("-1", context.getString(R.string.validation_error))
        }
    }
}
