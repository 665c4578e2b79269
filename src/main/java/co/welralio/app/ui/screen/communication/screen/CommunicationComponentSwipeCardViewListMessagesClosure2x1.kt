/*
 * Holds the message card's swipe toggle as a suspending CoroutineScope receiver block, the shape
 * launch accepts. The scope argument goes unused, and all state comes from the constructor.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import de.charlex.compose.RevealValue
import kotlinx.coroutines.CoroutineScope

// Toggles the card between its default and fully revealed position.
internal class CommunicationComponentSwipeCardViewListMessagesClosure2x1(
    private val state: SwipeableState<RevealValue>,
    private val status: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A true status means the card is revealed, so it animates back. The flag changes only
        // once animateTo returns.
        if (readListMessagesStatus(status)) {
            state.animateTo(RevealValue.Default)
            writeListMessagesStatus(status, false)
        } else {
            state.animateTo(RevealValue.FullyRevealedStart)
            writeListMessagesStatus(status, true)
        }
    }
}
