package co.welralio.app.ui.screen.operations.wallet

/**
 * Пустой обработчик () -> Unit
 */
internal object BottomSheetWalletScreenTransferBodyClosure1x1x1x2x1x1 : () -> Unit {
    /**
     * Stateless no-op. One shared instance is reused for every call.
     */
    override fun invoke() {
        // Ничего не делаем
    }
}
