/*
 * Animates a swipeable card and keeps a boolean flag matching where the card ended up.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import de.charlex.compose.RevealValue
import kotlinx.coroutines.CoroutineScope

class CommunicationComponentSwipeCardViewListNotificationsClosure2x1(
    private val state: SwipeableState<RevealValue>,
    private val status: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    // Toggles the card between its closed and fully revealed positions.
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag, not the card's current position, picks the target. If animateTo is cancelled,
        // the assignment after it is skipped and the flag stays unchanged.
        if (status.value) {
            state.animateTo(RevealValue.Default)
            status.value = false
        } else {
            state.animateTo(RevealValue.FullyRevealedStart)
            status.value = true
        }
    }
}
