/*
 * Adapts an activity-result launcher into a plain function, so callers can pass along an
 * IntentSenderRequest without holding the launcher.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

internal class MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x2(
    private val settingResultRequest: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) : (IntentSenderRequest) -> Unit {
    /**
     * Any result comes back through the launcher's registered callback, not as the return value of
     * this call.
     */
    override fun invoke(intentSenderRequest: IntentSenderRequest) = settingResultRequest.launch(intentSenderRequest)
}
