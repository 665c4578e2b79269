/*
 * Dismisses the user-transfer dialog by setting its shared flag to false; this throws if the
 * reference is still empty.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class UserDetailScreenUserDetailScreenClosure1x4(
    private val openDialogUserTransfer: AtomicReference<MutableState<Boolean>?>,
) : () -> Unit {
    override fun invoke() {
        openDialogUserTransfer.get()!!.value = false
    }
}
