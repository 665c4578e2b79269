/*
 * Disposable-effect body that starts waiting for an OTP when entered. It returns
 * StopOtpWaitingEffect, so leaving composition always triggers the matching unregister.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class WaitOtpEffect(private val activity: AuthActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.waiteForOTP()
        return StopOtpWaitingEffect(activity)
    }
}
