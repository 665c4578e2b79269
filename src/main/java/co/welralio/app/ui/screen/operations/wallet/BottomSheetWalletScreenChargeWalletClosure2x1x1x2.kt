package co.welralio.app.ui.screen.operations.wallet

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.R

/** Starts the payment of the amount: its page opens in the browser. */
internal class BottomSheetWalletScreenChargeWalletClosure2x1x1x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val rowScope: RowScope,
    private val amount: MutableState<String>,
    private val uiState: WalletUiState,
    private val viewModel: WalletViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        val value = amount.value.toIntOrNull()
        if (value != null && value > 0) {
            uiState.amountOfCharge.value = value
            viewModel.chargeWallet(context)
        } else {
            viewModel.showSnackBar("-1", context.getString(R.string.validation_error))
        }
    }
}
