/*
 * Callback that opens a message card's delete dialog by writing true into the shared deletedDialog
 * state.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.runtime.MutableState

internal class CommunicationComponentSwipeCardViewListMessagesClosure1x1x1x1x1x1x1(
    private val deletedDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        writeListMessagesDeletedDialog(deletedDialog, true)
    }
}
