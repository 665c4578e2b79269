package co.welralio.app.ui.screen.operations.wallet

/**
 * Пустой обработчик для параметра (String) -> Unit
 */
internal object BottomSheetWalletScreenFilterBodyClosure1x1x1x4x1x1 : (String) -> Unit {
    /**
     * Ignores the text. Stateless, so one shared instance serves every call.
     */
    override fun invoke(it: String) {
        // Ничего не делаем
    }
}
