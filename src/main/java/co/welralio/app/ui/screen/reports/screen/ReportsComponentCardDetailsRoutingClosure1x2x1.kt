/*
 * Click handler that launches a coroutine to animate a swipe-to-reveal card open or closed. The
 * shared boolean flag tracks which position the card was last set to.
 */
package co.welralio.app.ui.screen.reports.screen

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import de.charlex.compose.RevealValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportsComponentCardDetailsRoutingClosure1x2x1(
    private val scope: CoroutineScope,
    private val state: SwipeableState<RevealValue>,
    private val statusDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Toggles the card between its closed and fully revealed positions
            if (statusDelegate.value) {
                // animateTo suspends until the animation ends, so the flag changes only after the
                // card settles. If the coroutine is cancelled mid-animation, the flag keeps its
                // old value.
                state.animateTo(RevealValue.Default)
                statusDelegate.value = false
            } else {
                state.animateTo(RevealValue.FullyRevealedStart)
                statusDelegate.value = true
            }
        }
    }
}
