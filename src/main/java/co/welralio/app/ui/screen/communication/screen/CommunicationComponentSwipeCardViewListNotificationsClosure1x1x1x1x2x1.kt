/*
 * Callback that marks one notification as read at most once. It checks the card's readAt state,
 * asks the view model to mark the id read, updates both the item and the state, and then reports
 * the card's index.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.ui.screen.communication.CommunicationViewModel

internal class CommunicationComponentSwipeCardViewListNotificationsClosure1x1x1x1x2x1(
    private val viewModel: CommunicationViewModel,
    private val item: NotificationsData,
    private val seenCallBack: (Int) -> Unit,
    private val index: Int,
    private val readAt: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // A non-null readAt ends the call, so repeated clicks send no further read requests.
        if (readListNotificationsReadAt(readAt) == null) {
            // A null id is sent as 0.
            viewModel.readNotifications(listOf(item.id ?: 0))
            item.readAt = "Now"
            writeListNotificationsReadAt(readAt, "Now")
            seenCallBack(index)
        }
    }
}
