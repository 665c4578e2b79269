/*
 * No-argument callback that forwards each call to the captured view model's clearFilterList.
 */
package co.welralio.app.ui.screen.operations.wallet

/**
 * Очищает список фильтров
 */
internal class BottomSheetWalletScreenFilterBodyClosure2x1x1x1(private val viewModel: WalletViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFilterList()
    }
}
