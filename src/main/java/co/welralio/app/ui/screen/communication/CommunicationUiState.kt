/*
 * Holds the state for the notifications and messages screen in one value object. Plain values such
 * as status, flags, profile data and the paging flows change only by building a new instance.
 * Compose MutableState holders for filter texts, the selected device, date filters, coordinates
 * and read or unread counters are written in place through their value. The paging flows stay null
 * until assigned, so readers must handle their absence.
 */
package co.welralio.app.ui.screen.communication

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.navigation.ScreenDestination
import kotlinx.coroutines.flow.Flow

/**
 * Default arguments are evaluated on each construction, so every instance built without arguments
 * gets its own fresh holders. copy() copies references instead, so a copy shares the same
 * MutableState objects, and a write to one holder's value is seen through both instances.
 */
data class CommunicationUiState(
    val status: String = "",
    val message: String = "",
    val userId: String = "",
    val defaultDevicesText: MutableState<String> = mutableStateOf(""),
    val defaultStatusText: MutableState<String> = mutableStateOf(""),
    val defaultNotificationsTypes: MutableState<String> = mutableStateOf(""),
    val defaultMessagesTypes: MutableState<String> = mutableStateOf(""),
    val defaultFromDateText: MutableState<String> = mutableStateOf(""),
    val defaultToDateText: MutableState<String> = mutableStateOf(""),
    val deviceId: MutableState<String> = mutableStateOf(""),
    val fromDateFilter: MutableState<String?> = mutableStateOf(null),
    val toDateFilter: MutableState<String?> = mutableStateOf(null),
    var typeOfBottomSheet: MutableState<String> = mutableStateOf("filter"),
    var lat: MutableState<Double?> = mutableStateOf(null),
    var lng: MutableState<Double?> = mutableStateOf(null),
    val enableCustomSearchFilterList: Boolean = false,
    val refreshListNotifications: Boolean = false,
    var listGroupDevices: List<ListDevicesResult> = arrayListOf(),

    val showBottomSheet: Boolean = false,
    val notificationsModel: ProfileNotificationSettings? = null,
    val typeBottomSheet: String = ScreenDestination.NotificationsScreen.route,
    val userName: String = "",
    val profileResult: ProfileResult? = null,
    val lazyPagingNotifications: Flow<PagingData<NotificationsData>>? = null,
    val lazyPagingMessages: Flow<PagingData<MessagesData>>? = null,

    val totalAlert: MutableState<Int> = mutableIntStateOf(0),
    val totalMessage: MutableState<Int> = mutableIntStateOf(0),
    val unreadAlert: MutableState<Int> = mutableIntStateOf(0),
    val unreadMessage: MutableState<Int> = mutableIntStateOf(0),
    val readAlert: MutableState<Int> = mutableIntStateOf(0),
    val readMessage: MutableState<Int> = mutableIntStateOf(0),
)
