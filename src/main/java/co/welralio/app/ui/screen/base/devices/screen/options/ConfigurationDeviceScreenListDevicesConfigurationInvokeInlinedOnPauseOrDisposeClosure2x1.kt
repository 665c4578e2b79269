/*
 * Pause-or-dispose result of a resume/pause lifecycle effect, so the effect has a callback to run
 * when the screen pauses or leaves composition.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ConfigurationDeviceScreenListDevicesConfigurationInvokeInlinedOnPauseOrDisposeClosure2x1(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
