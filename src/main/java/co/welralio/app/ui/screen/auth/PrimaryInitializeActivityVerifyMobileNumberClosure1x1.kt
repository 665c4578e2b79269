/*
 * Drives the resend countdown for mobile number verification. It reads and writes the shared
 * seconds state through the activity's companion helpers, so composables observing that state
 * update on each tick.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class PrimaryInitializeActivityVerifyMobileNumberClosure1x1(
    private val secondsToDisappear: MutableState<Int>,
    private val reSendCode: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Counts down once per second, then enables resending the code.
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting from 3, the loop waits and decrements three times, down to 0. A start of 0 or
        // less skips waiting and enables resending at once.
        while (PrimaryInitializeActivity.verifyMobileNumberSeconds(secondsToDisappear) > 0) {
            delay(1.seconds)
            PrimaryInitializeActivity.setVerifyMobileNumberSeconds(
                secondsToDisappear,
                PrimaryInitializeActivity.verifyMobileNumberSeconds(secondsToDisappear) - 1
            )
        }
        PrimaryInitializeActivity.setVerifyMobileNumberReSendCode(reSendCode, true)
    }
}
