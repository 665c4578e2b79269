/*
 * Cleanup for a disposable effect: when the effect leaves composition, dispose() removes the
 * observer from the owner's lifecycle, so it stops receiving lifecycle events.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class UsersScreenListUsersInvokeInlinedOnDisposeClosure2x1(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
