/*
 * Tap handler that launches a coroutine in scope to move a swipeable card between Default and
 * FullyRevealedStart, with statusDelegate recording which one it last reached.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import de.charlex.compose.RevealValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReminderDeviceScreenCardComponentClosure1x2x1(
    private val scope: CoroutineScope,
    private val state: SwipeableState<RevealValue>,
    private val statusDelegate: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            if (statusDelegate.value) {
                state.animateTo(RevealValue.Default)
                // animateTo suspends until the animation ends, so the flag flips only after the
                // card settles, and not at all if the coroutine is cancelled.
                statusDelegate.value = false
            } else {
                state.animateTo(RevealValue.FullyRevealedStart)
                statusDelegate.value = true
            }
        }
    }
}
