/*
 * Callback storing each received id in the MutableState currently inside a shared AtomicReference.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

/**
 * Устанавливает userId
 */
internal class BottomSheetWalletScreenTransferBodyClosure1x1x1x2x1x2(
    private val userId: AtomicReference<MutableState<String>?>
) : (String) -> Unit {
    override fun invoke(idUser: String) {
        // !! throws NullPointerException if the reference is still null.
        userId.get()!!.value = idUser
    }
}
