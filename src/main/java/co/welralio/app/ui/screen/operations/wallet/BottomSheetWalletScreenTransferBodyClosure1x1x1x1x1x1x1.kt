/*
 * Callback taking a String that stores it unchanged in uiState.amountOfTransfer, replacing the
 * previous value.
 */
package co.welralio.app.ui.screen.operations.wallet

internal class BottomSheetWalletScreenTransferBodyClosure1x1x1x1x1x1x1(private val uiState: WalletUiState) : (String) -> Unit {
    override fun invoke(it: String) {
        uiState.amountOfTransfer.value = it
    }
}
