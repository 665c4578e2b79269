/*
 * Wraps a swipe card's state and status flag in a no-argument callback that starts a coroutine in
 * the given scope. That coroutine runs a block holding the same state and flag.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import de.charlex.compose.RevealValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommunicationComponentSwipeCardViewListNotificationsClosure1x2x1(
    private val scope: CoroutineScope,
    private val state: SwipeableState<RevealValue>,
    private val status: MutableState<Boolean>,
    ) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke does not wait for the block to finish.
        scope.launch(block = CommunicationComponentSwipeCardViewListNotificationsClosure1x2x1x1(state, status))
    }
}
