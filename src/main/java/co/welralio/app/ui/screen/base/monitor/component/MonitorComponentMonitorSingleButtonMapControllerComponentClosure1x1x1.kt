/*
 * Wraps a suspend step so a shared loading flag is true while a child coroutine started in the
 * given scope runs, and false again once that coroutine has been awaited.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x1(
    private val manualLoading: AtomicReference<MutableState<Boolean>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Shows the loading state while the map work runs in a child coroutine
        manualLoading.get()!!.value = true
        scope.async(block = MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x1x1()).await()
        manualLoading.get()!!.value = false
    }
}
