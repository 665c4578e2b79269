/*
 * Callback that marks one message as read at most once. It checks the card's readAt state, asks
 * the view model to mark the id read, updates both the item and the state, and then reports the
 * card's index.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.ui.screen.communication.CommunicationViewModel

internal class CommunicationComponentSwipeCardViewListMessagesClosure1x1x1x1x2x1(
    private val viewModel: CommunicationViewModel,
    private val item: MessagesData,
    private val seenCallBack: (Int) -> Unit,
    private val index: Int,
    private val readAt: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        if (readListMessagesReadAt(readAt) == null) {
            // A null id is sent as 0.
            viewModel.readMessages(listOf(item.id ?: 0))
            item.readAt = "Now"
            writeListMessagesReadAt(readAt, "Now")

            seenCallBack(index)
        }
    }
}
