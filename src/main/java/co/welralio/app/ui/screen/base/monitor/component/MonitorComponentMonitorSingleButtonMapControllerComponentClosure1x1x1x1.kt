package co.welralio.app.ui.screen.base.monitor.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// How long the reload button shows its loading state.
internal class MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
    }
}
