/*
 * Returns a click handler that moves a swipe-to-reveal card between its Default and
 * FullyRevealedStart positions. It runs in a coroutine launched in the given scope because
 * animateTo suspends. The status flag records which of the two positions the card was last sent
 * to.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState

import de.charlex.compose.RevealValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun ShareDeviceScreenCardComponentClosure1x2x1(
    scope: CoroutineScope,
    state: SwipeableState<RevealValue>,
    status: MutableState<Boolean>,
): () -> Unit = {
    scope.launch {
        // Toggle the card between its default and revealed positions
        if (status.value) {
            state.animateTo(RevealValue.Default)
            // The flag changes only after animateTo returns, so if the coroutine is cancelled
            // during the animation the flag keeps its old value.
            status.value = false
        } else {
            state.animateTo(RevealValue.FullyRevealedStart)
            status.value = true
        }
    }
}
