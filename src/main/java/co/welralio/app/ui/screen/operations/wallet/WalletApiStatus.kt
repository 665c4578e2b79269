/*
 * Closed set of wallet API call states, so an exhaustive when must cover all five.
 */
package co.welralio.app.ui.screen.operations.wallet

sealed interface WalletApiStatus {
    object Idle : WalletApiStatus

    object UnknownError : WalletApiStatus

    data class Loading(val idLoading: String) : WalletApiStatus

    object Success : WalletApiStatus

    /**
     * Unlike UnknownError, this state carries a message string.
     */
    data class Error(val message: String) : WalletApiStatus
}
