package co.welralio.app.ui.screen.operations.wallet

/**
 * Переключает нижнюю панель и загружает отфильтрованный кошелёк
 */
internal class BottomSheetWalletScreenFilterBodyClosure2x1x1x2(private val viewModel: WalletViewModel) : () -> Unit {
    override fun invoke() {
        // The sheet is toggled first, then the filtered wallet is requested.
        viewModel.toggleBottomSheet("")
        viewModel.getCustomFilteredWallet()
    }
}
