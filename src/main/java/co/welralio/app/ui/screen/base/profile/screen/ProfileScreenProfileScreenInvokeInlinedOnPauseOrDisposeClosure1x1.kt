/*
 * The pause-or-dispose result for a lifecycle resume/pause effect. When it runs, it only takes the
 * effect scope as a lifecycle owner and does nothing else.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

public class ProfileScreenProfileScreenInvokeInlinedOnPauseOrDisposeClosure1x1(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        val lifecycleOwner: LifecycleOwner = scope
    }
}
