/*
 * Disposal half of the OTP effect, which unregisters the SMS receiver when the effect leaves
 * composition.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class StopOtpWaitingEffect(
    private val activity: AuthActivity,
) : DisposableEffectResult {
    override fun dispose() {
        activity.stopWaitingForOTP()
    }
}
