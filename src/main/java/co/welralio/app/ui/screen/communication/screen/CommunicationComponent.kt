package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import de.charlex.compose.rememberRevealState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Swipe card for one notification. The list owns removal through deleteCallBack. This card only
 * hides itself and reports the index.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeCardView_ListNotifications(
    viewModel: CommunicationViewModel, uiState: CommunicationUiState,
    item: NotificationsData, index: Int, seenCallBack: (Int) -> Unit, deleteCallBack: (Int) -> Unit
) {
    val revealState = rememberRevealState()
    // True after a tap has opened the actions and false after a tap has closed them. Only the
    // card's own tap handler and the delete flow change it.
    var status by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Seeded from item only on first composition. After that the card shows this local copy, which
    // the eye button updates.
    var readAt by remember { mutableStateOf(item.readAt) }
    // Also seeded once. Once true, this card renders nothing, even if item is later passed in
    // again.
    var deleted by remember { mutableStateOf(item.deleted) }
    var deletedDialog by remember {
        mutableStateOf(false)
    }

    // When deleted, only the dialog block below can still compose.
    if (!deleted) {
        Box(modifier = Modifier.fillMaxSize().padding(vertical = 5.dp), contentAlignment = Alignment.TopStart) {
            RevealSwipe(
                closeOnContentClick = true,
                closeOnBackgroundClick = false,
                maxRevealDp = 60.dp,
                backgroundCardEndColor = appSecondaryLightColor,
                backgroundCardStartColor = Color.Gray,
                directions = setOf(RevealDirection.EndToStart),
                state = revealState,
                hiddenContentEnd = {
                    Box(modifier = Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart) {
                        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                            Box(modifier = Modifier.padding(2.dp).background(Color(0xFFFDF1F1), RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center){
                                Icon(
                                    imageVector = Icons.Outlined.Delete,
                                    contentDescription = null,
                                    modifier = Modifier.padding(2.dp).clickable { deletedDialog = true },
                                    tint = Color(0xFFE23030)
                                )
                            }
                            Box(modifier = Modifier.padding(2.dp).background(Color(0xFFEDF5FD), RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center){
                                Icon(
                                    imageVector = Icons.Filled.RemoveRedEye,
                                    contentDescription = null,
                                    modifier = Modifier.padding(2.dp).clickable { readAt = onNotificationMarkAsRead(viewModel, item, seenCallBack, index) } ,
                                    tint = if (readAt != null) Color.Gray else Color(0xFF1960E9)
                                )
                            }
                            Box(modifier = Modifier.padding(2.dp).background(Color(0xFFF2FFF7), RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center){
                                Icon(
                                    imageVector = Icons.Outlined.LocationOn,
                                    contentDescription = null,
                                    modifier = Modifier.padding(2.dp).clickable { onNotificationLocationClick(coroutineScope, viewModel, item) },
                                    tint = Color(0xFF20B057)
                                )
                            }
                        }
                    }
                },
            ) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clickable {
                            // Tapping the card toggles the revealed actions
                            coroutineScope.launch {
                                // Chooses the target from the last tap, not from the current
                                // reveal state.
                                if (status) {
                                    revealState.animateTo(RevealValue.Default)
                                } else {
                                    revealState.animateTo(RevealValue.FullyRevealedStart)
                                }
                                // Flipped only after the animation finishes, so a second tap
                                // during the animation still sees the old value.
                                status = !status
                            }
                        },
                    colors = CardDefaults.cardColors(Color.White),
                    elevation = CardDefaults.cardElevation(2.dp)
                ) {
                    NotificationCardContent(readAt, item)
                }
            }
        }

    }

    // Kept outside the !deleted block so the dialog is still composed in the frame where the card
    // disappears.
    if (deletedDialog) {
        CustomArcShapeDialog(
            title = stringResource(R.string.delete_user_dialog_text),
            des = "",
            onClick = {
                when (it) {
                    "delete" -> {
                        // A null id is sent as 0.
                        viewModel.deleteNotifications(listOf(item.id ?: 0))
                        // Marks the shared item too, so a card that is created again from it also
                        // starts hidden.
                        item.deleted = true
                        // Hides this card at once. The flags are set right after the request call
                        // and do not depend on its outcome.
                        deleted = true
                        // The list is told by position, so index must still match this item when
                        // the callback runs.
                        deleteCallBack(index)
                        // Closes the reveal and resets status so the next tap opens it again.
                        coroutineScope.launch {
                            revealState.animateTo(RevealValue.Default)
                            status = false
                        }
                    }
                }
                deletedDialog = false
            }
        )
    }
}

/**
 * Same as the notification card, but with only delete and mark-read actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeCardView_ListMessages(
    viewModel: CommunicationViewModel, uiState: CommunicationUiState,
    item: MessagesData, index: Int, seenCallBack: (Int) -> Unit, deleteCallBack: (Int) -> Unit
) {
    val revealState = rememberRevealState()
    var status by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Seeded once from item, as with the notification card.
    var readAt by remember { mutableStateOf(item.readAt) }
    var deleted by remember { mutableStateOf(item.deleted) }
    var deletedDialog by remember { mutableStateOf(false) }

    if (!deleted) {
        Box(modifier = Modifier.fillMaxSize().padding(vertical = 5.dp), contentAlignment = Alignment.TopStart) {
            RevealSwipe(
                closeOnContentClick = true,
                closeOnBackgroundClick = false,
                maxRevealDp = 60.dp,
                backgroundCardEndColor = appSecondaryLightColor,
                backgroundCardStartColor = Color.Gray,
                directions = setOf(RevealDirection.EndToStart),
                state = revealState,
                hiddenContentEnd = {
                    Box(modifier = Modifier.padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart) {
                        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                            Box(modifier = Modifier.padding(2.dp).background(Color(0xFFFDF1F1), RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center){
                                Icon(
                                    imageVector = Icons.Outlined.Delete,
                                    contentDescription = null,
                                    modifier = Modifier.padding(2.dp).clickable { deletedDialog = true },
                                    tint = Color(0xFFE23030)
                                )
                            }
                            Box(modifier = Modifier.padding(2.dp).background(Color(0xFFEDF5FD), RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center){
                                Icon(
                                    imageVector = Icons.Filled.RemoveRedEye,
                                    contentDescription = null,
                                    modifier = Modifier.padding(2.dp).clickable { readAt = onMessageMarkAsRead(viewModel, item, seenCallBack, index) } ,
                                    tint = if (readAt != null) Color.Gray else Color(0xFF1960E9)
                                )
                            }
                        }
                    }
                },
            ) {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clickable {
                            // Tapping the card toggles the revealed actions
                            coroutineScope.launch {
                                if (status) {
                                    revealState.animateTo(RevealValue.Default)
                                } else {
                                    revealState.animateTo(RevealValue.FullyRevealedStart)
                                }
                                status = !status
                            }
                        },
                    colors = CardDefaults.cardColors(Color.White),
                    elevation = CardDefaults.cardElevation(2.dp)
                ) {
                    MessageCardContent(readAt, item)
                }
            }
        }
    }

    if (deletedDialog) {
        CustomArcShapeDialog(
            title = stringResource(R.string.delete_user_dialog_text),
            des = "",
            onClick = {
                when (it) {
                    "delete" -> {
                        // A null id is sent as 0, as for notifications.
                        viewModel.deleteMessages(listOf(item.id ?: 0))
                        // Set on the item so that a card created again from it stays hidden.
                        item.deleted = true
                        deleted = true
                        deleteCallBack(index)
                        coroutineScope.launch {
                            revealState.animateTo(RevealValue.Default)
                            status = false
                        }
                    }
                }
                deletedDialog = false
            }
        )
    }
}

internal fun readListNotificationsReadAt(readAt: MutableState<String?>): String? = readAt.value

internal fun writeListNotificationsReadAt(readAt: MutableState<String?>, value: String?) {
    readAt.value = value
}

internal fun readListMessagesReadAt(readAt: MutableState<String?>): String? = readAt.value

internal fun writeListMessagesReadAt(readAt: MutableState<String?>, value: String?) {
    readAt.value = value
}

/** Marks [item] as read (once) and gives back its read time for the card. */
private fun onNotificationMarkAsRead(
    viewModel: CommunicationViewModel, item: NotificationsData, seenCallBack: (Int) -> Unit, index: Int
): String? {
    // A fresh state seeded from item.readAt, not from the card's copy, lets the closure report the
    // new read time. If the closure writes nothing, item.readAt comes back unchanged.
    val readAt = mutableStateOf(item.readAt)
    CommunicationComponentSwipeCardViewListNotificationsClosure1x1x1x1x2x1(viewModel, item, seenCallBack, index, readAt)()
    return readAt.value
}

private fun onMessageMarkAsRead(
    viewModel: CommunicationViewModel, item: MessagesData, seenCallBack: (Int) -> Unit, index: Int
): String? {
    // As for notifications: when nothing is written, item.readAt is returned as it was.
    val readAt = mutableStateOf(item.readAt)
    CommunicationComponentSwipeCardViewListMessagesClosure1x1x1x1x2x1(viewModel, item, seenCallBack, index, readAt)()
    return readAt.value
}

/** Shows [item]'s location in the sheet's map. */
private fun onNotificationLocationClick(scope: CoroutineScope, viewModel: CommunicationViewModel, item: NotificationsData) =
    CommunicationComponentSwipeCardViewListNotificationsClosure1x1x1x1x3x1(scope, viewModel, item)()

/**
 * A null message or createdAt shows as empty text.
 */
@Composable
private fun NotificationCardContent(readAt: String?, item: NotificationsData) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(text = item.message ?: "")
        Text(text = item.createdAt ?: "", color = Color.Gray)
        // Any non-null readAt counts as read, including an empty string.
        Text(text = stringResource(if (readAt != null) R.string.read else R.string.unread), color = if (readAt != null) Color.Gray else Color(0xFF1960E9))
    }
}

@Composable
private fun MessageCardContent(readAt: String?, item: MessagesData) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(text = item.message ?: "")
        Text(text = item.createdAt ?: "", color = Color.Gray)
        Text(text = stringResource(if (readAt != null) R.string.read else R.string.unread), color = if (readAt != null) Color.Gray else Color(0xFF1960E9))
    }
}
