/*
 * Ends only when the owning coroutine is cancelled. The delay is the suspension point where that
 * cancellation stops the loop, and the scope goes unused.
 */
package co.welralio.app.ui.screen.base.devices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DevicesFragmentViewModelLoopDataClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits forever in 2 second steps
        while (true) {
            delay(2000)
        }
    }
}
