/*
 * Holds the state for the notifications and messages screens: one CommunicationUiState flow, a
 * snackbar host and a bottom-sheet state that the UI observes. Construction starts the profile
 * load first. It then blocks once to copy the stored user id into the state, because every later
 * request passes uiState.userId, and it fixes the today, last-week and last-month time bounds.
 * Quick filters turn a range keyword into those bounds and publish a cached paging flow into the
 * state. Custom search turns the text filter fields into ids and dates and stores a separate
 * paging flow. Device, read, delete, settings and profile requests run on the IO dispatcher and
 * pass their results to collector classes, most of them built with this view model.
 */
package co.welralio.app.ui.screen.communication

import android.content.Context
import android.util.Log

import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListCommunication
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.repository.communication.RemoteCommunicationRepository
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.json.JsonConverter

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Context is held through a WeakReference and dereferenced with !! wherever a translation map,
 * a string or the Density is needed, so each of those calls throws if the referenced Context has
 * been cleared.
 */
@HiltViewModel
class CommunicationViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val remoteCommunicationRepository: RemoteCommunicationRepository,
    internal val dataStore: DataStoreController,
    private val remoteFcmRepository: RemoteFcmRepository,
    private val userRepository: RemoteUserRepository,
) : ViewModel() {
    /**
     * Compose-observable status of the profile request, starting at Idle; because it is a
     * mutableStateOf delegate, assigning it recomposes readers.
     */
    var profileApiStatus: ProfileApiStatus by mutableStateOf<ProfileApiStatus>(ProfileApiStatus.Idle)
    /**
     * Whole-state updates go through update {} with copy(), but some fields are MutableState
     * objects that are written in place and do not make this flow emit.
     */
    internal val _uiState = MutableStateFlow(CommunicationUiState())
    val uiState: StateFlow<CommunicationUiState> = _uiState.asStateFlow()
    /**
     * This material SnackbarHostState is used by backClick and showSnackBar; the scaffold below
     * gets its own separate material3 host, so snackbars shown here do not go through the
     * scaffold's host.
     */
    val snackBarHostState = SnackbarHostState()
    /**
     * Quick-filter bounds, all assigned in init before any filter call can read them; the end of
     * every range is the end of today.
     */
    private lateinit var fromToday: String
    private lateinit var toToday: String
    private lateinit var fromLastWeek: String
    private lateinit var toLastWeek: String
    private lateinit var fromLastMonth: String
    private lateinit var toLastMonth: String
    /**
     * Makes successResultProfile take notificationsModel from the profile only the first time, so
     * later profile responses do not overwrite toggles edited with tempUpdateNotifications.
     */
    var initializeNotification = false
    /**
     * The JVM getter would otherwise be getCustomFilteredNotifications() with no parameters, the
     * same signature as the method of that name below, so it is renamed to avoid the clash.
     */
    @get:JvmName("customFilteredNotificationsFlow")
    var customFilteredNotifications: Flow<PagingData<NotificationsData>>? = null
    /**
     * Renamed for the same reason, to avoid a clash with getCustomFilteredMessages().
     */
    @get:JvmName("customFilteredMessagesFlow")
    var customFilteredMessages: Flow<PagingData<MessagesData>>? = null
    /**
     * Reassigned on every getUserProfile call, so it only references the most recent profile load.
     */
    var jobProfile: Job? = null


    /**
     * The Density is built from the Context while the view model is being constructed, so the
     * Context must be alive at that moment; the sheet starts Hidden and may stop partially
     * expanded.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val bottomSheetState = SheetState(
        skipPartiallyExpanded = false,
        density = Density(contextRef.get()!!),
        initialValue = SheetValue.Hidden,
    )

    /**
     * Wraps the same SheetState instance, so expanding or hiding through either object affects one
     * sheet.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val bottomSheetScaffoldState = BottomSheetScaffoldState(
        bottomSheetState = bottomSheetState,
        snackbarHostState = androidx.compose.material3.SnackbarHostState()
    )

    init {
        // The profile coroutine is launched before the blocking read below, so the two can run
        // concurrently; the profile load reads the user model from DataStore by itself and does
        // not depend on userId being set yet.
        getUserProfile()
        // read before the screens ask for their first page (they build it from userId)
        runBlocking {
            // firstOrNull returns null if the flow ends without a value, and null?.id.toString()
            // then stores the text "null", not a Kotlin null, so the later ?: "" fallbacks never
            // apply to it.
            _uiState.update { currentState: CommunicationUiState ->
                currentState.copy(
                    userId = dataStore.userModel().firstOrNull()?.id.toString()
                )
            }
        }

        // Date ranges used by the quick filters
        val todayGregorian = CalendarController.todayGregorian()

        // todayGregorian is read only once, so the bounds stay fixed at the creation date: a view
        // model that lives past midnight keeps filtering by the earlier day. For a date D, today
        // runs from "D 00:00:00" to "D 23:59:59".
        fromToday = "$todayGregorian 00:00:00"
        toToday = "$todayGregorian 23:59:59"
        fromLastWeek = "${CalendarController.lastWeekGregorian()} 00:00:00"
        toLastWeek = "$todayGregorian 23:59:59"
        fromLastMonth = "${CalendarController.lastMonthGregorian()} 00:00:00"
        toLastMonth = "$todayGregorian 23:59:59"
    }


    /**
     * Stores the message and status, then shows a snackbar with status as its action label; the
     * launched coroutine stays suspended until the snackbar is dismissed.
     */
    fun backClick(message: String, status: String) {
        _uiState.update { currentState: CommunicationUiState ->
            currentState.copy(
                message = message,
                status = status
            )
        }

        viewModelScope.launch { snackBarHostState.showSnackbar(message, status) }
    }

    fun changeTypeOfBottomSheet(type: String) {

        // Writes into the MutableState held by the current state object without copying, so
        // uiState does not emit and only Compose readers of typeOfBottomSheet see the change.
        _uiState.value.typeOfBottomSheet.value = type

    }

    fun fillNotificationLocation(lat: Double?, lng: Double?) {
        // Written in place like typeOfBottomSheet; null is accepted for either coordinate.
        _uiState.value.lat.value = lat
        _uiState.value.lng.value = lng
    }

    fun clearFilterList() {

        // Puts a fresh mutableStateOf("") in each filter field instead of clearing the old ones,
        // so code still holding the previous objects keeps the old text. The empty string is the
        // "not set" value that the search code tests for. lat, lng and the stored custom flows are
        // left unchanged.
        _uiState.update { currentState: CommunicationUiState ->
            currentState.copy(
                defaultFromDateText = mutableStateOf(""),
                defaultToDateText = mutableStateOf(""),
                deviceId = mutableStateOf(""),
                defaultDevicesText = mutableStateOf(""),
                defaultStatusText = mutableStateOf(""),
                defaultNotificationsTypes = mutableStateOf(""),
                defaultMessagesTypes = mutableStateOf(""),
                enableCustomSearchFilterList = false,
            )
        }


    }

    /**
     * Picks a branch by comparing typeScreen with the two route strings, and any other value does
     * nothing. A branch stores a flow and sets enableCustomSearchFilterList only when at least one
     * filter is non-null; if every field is empty, the flag and the previous flow stay as they
     * were.
     */
    fun onSearchClickListener(typeScreen: String) {


        if (typeScreen == ScreenDestination.NotificationsScreen.route) {
            val getDeviceName = if (_uiState.value.defaultDevicesText.value != "") {
                _uiState.value.defaultDevicesText.value
            } else {
                null
            }

            val getDeviceId = if (_uiState.value.deviceId.value != "") {
                _uiState.value.deviceId.value
            } else {
                null
            }


            // Finds the status key by scanning the translation map for the displayed label; if no
            // label matches, firstOrNull yields null and status counts as not set. If two keys
            // share a label, firstOrNull takes the first one the map iterates.
            val getStatusId = if (_uiState.value.defaultStatusText.value != "") {
                AppListCommunication.messageStatusPersianTranslate(contextRef.get()!!)
                    .filterValues { it == _uiState.value.defaultStatusText.value }.keys.firstOrNull()

            } else {
                null
            }

            // Same reverse lookup against the notification type labels in
            // defaultNotificationsTypes.
            val getTypeId = if (_uiState.value.defaultNotificationsTypes.value != "") {
                AppListCommunication.notificationsTypePersianTranslate(contextRef.get()!!)
                    .filterValues { it == _uiState.value.defaultNotificationsTypes.value }.keys.firstOrNull()

            } else {
                null
            }

            // For a picked day D, " 00:00" is appended before conversion and ":00" after, so the
            // result is the converted "D 00:00" plus seconds: the start of that day.
            val getFromDate =
                if (_uiState.value.defaultFromDateText.value != "") {
                    "${
                        CalendarController.persianToGregorian(
                            "${_uiState.value.defaultFromDateText.value} 00:00"
                        )
                    }:00"
                } else {
                    null
                }

            // The end bound uses " 23:59" and ":59" in the same way, so a search for one day
            // covers the whole day.
            val getToDate =
                if (_uiState.value.defaultToDateText.value != "") {
                    "${
                        CalendarController.persianToGregorian(
                            "${_uiState.value.defaultToDateText.value} 23:59"
                        )
                    }:59"

                } else {
                    null
                }




            // The device name is not part of this test, so a name set without a device id does not
            // start a search by itself.
            if (getDeviceId != null || getStatusId != null || getTypeId != null || getFromDate != null || getToDate != null) {
                // getCustomFilteredNotifications reads the same fields again and returns non-null
                // here, because the same test passed.
                customFilteredNotifications = getCustomFilteredNotifications()

                _uiState.update { currentState: CommunicationUiState ->
                    currentState.copy(
                        enableCustomSearchFilterList = true
                    )
                }


            }


        }



        // Reads defaultMessagesTypes and the message type labels instead of the notification type
        // fields, and reads no device name.
        if (typeScreen == ScreenDestination.MessagesScreen.route) {


            val getDeviceId = if (_uiState.value.deviceId.value != "") {
                _uiState.value.deviceId.value
            } else {
                null
            }


            val getStatusId = if (_uiState.value.defaultStatusText.value != "") {
                AppListCommunication.messageStatusPersianTranslate(contextRef.get()!!)
                    .filterValues { it == _uiState.value.defaultStatusText.value }.keys.firstOrNull()

            } else {
                null
            }

            // The type key comes from messagesTypePersianTranslate, so the same label can map to a
            // different key than on the notifications screen.
            val getTypeId = if (_uiState.value.defaultMessagesTypes.value != "") {
                AppListCommunication.messagesTypePersianTranslate(contextRef.get()!!)
                    .filterValues { it == _uiState.value.defaultMessagesTypes.value }.keys.firstOrNull()

            } else {
                null
            }

            // Same date padding as the notifications branch: " 00:00" plus ":00" for the start, "
            // 23:59" plus ":59" for the end.
            val getFromDate =
                if (_uiState.value.defaultFromDateText.value != "") {
                    "${
                        CalendarController.persianToGregorian(
                            "${_uiState.value.defaultFromDateText.value} 00:00"
                        )
                    }:00"
                } else {
                    null
                }

            val getToDate =
                if (_uiState.value.defaultToDateText.value != "") {
                    "${
                        CalendarController.persianToGregorian(
                            "${_uiState.value.defaultToDateText.value} 23:59"
                        )
                    }:59"

                } else {
                    null
                }




            if (getDeviceId != null || getStatusId != null || getTypeId != null || getFromDate != null || getToDate != null) {
                // Stored only after the non-empty test passed, so this assignment never sets
                // customFilteredMessages to null.
                customFilteredMessages = getCustomFilteredMessages()

                _uiState.update { currentState: CommunicationUiState ->
                    currentState.copy(
                        enableCustomSearchFilterList = true
                    )
                }


            }


        }


    }

    //region notificationsScreen

    fun getDevices(deviceId: String?) {
        // Requests devices for the current userId with "0" as the second argument and the given
        // deviceId, which may be null; each emitted result goes to a collector built with this
        // view model.
        viewModelScope.launch(Dispatchers.IO) {
            remoteCommunicationRepository.getListDevices(
                _uiState.value.userId,
                "0",
                deviceId,
            ).collect(CommunicationViewModelGetDevicesClosure1x1(this@CommunicationViewModel))
        }
    }


    /**
     * toMutableList copies result into a new list, so later changes to devicesModel.result do not
     * reach listGroupDevices.
     */
    internal fun successResultDevices(
        devicesModel: ListDevicesModel,
    ) {
        // The update is launched on viewModelScope's default dispatcher, so calling this from an
        // IO coroutine still applies the state change from a main-thread coroutine.
        viewModelScope.launch {
            _uiState.update { currentState: CommunicationUiState ->
                currentState.copy(
                    listGroupDevices = devicesModel.result.toMutableList()
                )
            }
        }
    }


    fun getDefaultFilteredNotifications(
        primaryFilter: String,
        status: String?,
        alerts: String?,
        deviceId: String?,

        ) {
        // Both bounds start as null, which means no date limit; "all" and any keyword not listed
        // below keep them null.
        var from: String? = null
        var to: String? = null


        Log.i("SPEEECIALASHKDASKHDASJ", "LOL0")
        when (primaryFilter) {
            "all" -> {
                if (primaryFilter.equals("all")) {
                    from = null
                    to = null
                }
            }

            "today" -> {

                // "today" covers today's 00:00:00 to 23:59:59.
                from = fromToday
                to = toToday

            }

            "lastWeek" -> {


                // "lastWeek" runs from the start of lastWeekGregorian() to the end of today, not
                // to the end of that earlier day.
                from = fromLastWeek
                to = toLastWeek

            }

            "lastMonth" -> {

                // "lastMonth" uses the same shape with lastMonthGregorian() as its start.
                from = fromLastMonth
                to = toLastMonth

            }
        }

        // Asks for page "1" with size "25", passes the status, type and device filters through
        // unchanged, and caches in viewModelScope so collectors share one paging stream that
        // survives recomposition.
        val flow =
            remoteCommunicationRepository.getPaginationNotifications(
                _uiState.value.userId ?: "",
                from,
                to,
                status,
                alerts,
                null,
                "1",
                "25",
                deviceId
            ).cachedIn(viewModelScope)

        // Each call creates a new flow and replaces lazyPagingNotifications, so the list UI
        // switches to a fresh paging stream.
        _uiState.update { currentState: CommunicationUiState ->
            currentState.copy(
                lazyPagingNotifications = flow
            )
        }


    }


    /**
     * Returns null when every filter field is empty, so callers must handle a null flow. Otherwise
     * it builds a cached flow like the quick filter, with page null and size "25", taking the ids
     * and padded dates from uiState.
     */
    fun getCustomFilteredNotifications(


    ): Flow<PagingData<NotificationsData>>? {


        val getDeviceName = if (_uiState.value.defaultDevicesText.value != "") {
            _uiState.value.defaultDevicesText.value
        } else {
            null
        }

        val getDeviceId = if (_uiState.value.deviceId.value != "") {
            _uiState.value.deviceId.value
        } else {
            null
        }


        // Same label-to-key lookup as in onSearchClickListener; an unmatched label becomes null.
        val getStatusId = if (_uiState.value.defaultStatusText.value != "") {
            AppListCommunication.messageStatusPersianTranslate(contextRef.get()!!)
                .filterValues { it == _uiState.value.defaultStatusText.value }.keys.firstOrNull()

        } else {
            null
        }

        val getTypeId = if (_uiState.value.defaultNotificationsTypes.value != "") {
            AppListCommunication.notificationsTypePersianTranslate(contextRef.get()!!)
                .filterValues { it == _uiState.value.defaultNotificationsTypes.value }.keys.firstOrNull()

        } else {
            null
        }

        val getFromDate =
            if (_uiState.value.defaultFromDateText.value != "") {
                "${
                    CalendarController.persianToGregorian(
                        "${_uiState.value.defaultFromDateText.value} 00:00"
                    )
                }:00"
            } else {
                null
            }

        val getToDate =
            if (_uiState.value.defaultToDateText.value != "") {
                "${
                    CalendarController.persianToGregorian(
                        "${_uiState.value.defaultToDateText.value} 23:59"
                    )
                }:59"

            } else {
                null
            }


        Log.i("onSearchClickListener", getDeviceName ?: "")
        Log.i("onSearchClickListener", getDeviceId ?: "")
        Log.i("onSearchClickListener", getStatusId ?: "")
        Log.i("onSearchClickListener", getTypeId ?: "")
        Log.i("onSearchClickListener", "${CalendarController.persianToGregorian("$getFromDate 00:00")}:00")
        Log.i("onSearchClickListener", "${CalendarController.persianToGregorian("$getToDate 23:59")}:59")


        // This is the same non-empty test as in onSearchClickListener, and the device name is not
        // counted.
        if (getDeviceId != null || getStatusId != null || getTypeId != null || getFromDate != null || getToDate != null) {

            // userId is passed as the first argument, matching the quick-filter request, so
            // results stay limited to the stored user.
            val flow = remoteCommunicationRepository.getPaginationNotifications(
                _uiState.value.userId ?: "",
                getFromDate,
                getToDate,
                getStatusId,
                getTypeId,
                null,
                null,
                "25",
                getDeviceId
            ).cachedIn(viewModelScope)


            return flow

        } else {

            return null

        }


    }

    /**
     * Builds the JSON body with the ids under the "ids" key on the calling thread; only the
     * network request and its collection move to IO.
     */
    fun readNotifications(listNotificationsId: List<Int>) {
        val body = JsonConverter.intListConvertToJsonStringWithPropertyKey(
            listNotificationsId,
            "ids"
        ).toRequestBody("application/json".toMediaType())
        viewModelScope.launch(Dispatchers.IO) {
            // Results go to a collector built with this view model.
            remoteCommunicationRepository.readNotifications(_uiState.value.userId ?: "", body)
                .collect(
                    CommunicationViewModelReadNotificationsClosure1x1(this@CommunicationViewModel)
                )

        }
    }

    fun deleteNotifications(listNotificationsId: List<Int>) {

        // Builds the body with Gson: ids [3, 7] become {"ids":[3,7]}, and an empty list sends
        // {"ids":[]}.
        val jsonObj = JsonObject()
        val jsonArray = JsonArray()
        listNotificationsId.forEach {
            jsonArray.add(it)
        }

        jsonObj.add("ids", jsonArray)




        Log.i("JSONTESTIDNOTIFIC", jsonObj.toString())

        val body =
            jsonObj.toString().toRequestBody("application/json".toMediaType())
        // The delete collector is passed as an object, not constructed with this view model.
        viewModelScope.launch(Dispatchers.IO) {
            remoteCommunicationRepository.deleteNotifications(_uiState.value.userId ?: "", body)
                .collect(
                    CommunicationViewModelDeleteNotificationsClosure1x1
                )

        }
    }
    //endregion


    //region messagesScreen

    fun getDefaultFilteredMessages(
        primaryFilter: String,
        status: String?,
        alerts: String?
    ) {

        // Same keyword mapping as getDefaultFilteredNotifications; "all" and unknown keywords mean
        // no date limit.
        var from: String? = null
        var to: String? = null


        Log.i("SPEEECIALASHKDASKHDASJ", "LOL0")
        when (primaryFilter) {
            "all" -> {
                if (primaryFilter.equals("all")) {
                    from = null
                    to = null
                }
            }

            "today" -> {

                from = fromToday
                to = toToday

            }

            "lastWeek" -> {


                from = fromLastWeek
                to = toLastWeek

            }

            "lastMonth" -> {

                from = fromLastMonth
                to = toLastMonth

            }
        }

        // Unlike the notifications request, page is null and there is no device argument, with
        // size "25".
        val flow =
            remoteCommunicationRepository.getPaginationMessages(
                _uiState.value.userId ?: "",
                from,
                to,
                status,
                alerts,
                null,
                null,
                "25"
            ).cachedIn(viewModelScope)

        // Replaces lazyPagingMessages with the new cached flow on every call.
        _uiState.update { currentState: CommunicationUiState ->
            currentState.copy(
                lazyPagingMessages = flow
            )
        }


    }

    /**
     * Maps UI labels onto quick-filter keywords: "This_Week" uses the last-week bounds and
     * "This_Month" the last-month bounds. Matching is case-sensitive, and any other label loads
     * everything.
     */
    fun setMessageRange(range: String) {
        when (range) {
            "Today" -> getDefaultFilteredMessages("today", null, null)
            "This_Week" -> getDefaultFilteredMessages("lastWeek", null, null)
            "This_Month" -> getDefaultFilteredMessages("lastMonth", null, null)
            else -> getDefaultFilteredMessages("all", null, null)
        }
    }

    /**
     * Returns null when every filter field is empty; otherwise it returns a cached messages flow
     * built from the type, status and padded dates in uiState.
     */
    fun getCustomFilteredMessages(
    ): Flow<PagingData<MessagesData>>? {

        val getDeviceName = if (_uiState.value.defaultDevicesText.value != "") {
            _uiState.value.defaultDevicesText.value
        } else {
            null
        }

        val getDeviceId = if (_uiState.value.deviceId.value != "") {
            _uiState.value.deviceId.value
        } else {
            null
        }


        val getStatusId = if (_uiState.value.defaultStatusText.value != "") {
            AppListCommunication.messageStatusPersianTranslate(contextRef.get()!!)
                .filterValues { it == _uiState.value.defaultStatusText.value }.keys.firstOrNull()

        } else {
            null
        }

        // The type key comes from messagesTypePersianTranslate, matching the messages branch of
        // onSearchClickListener.
        val getTypeId = if (_uiState.value.defaultMessagesTypes.value != "") {
            AppListCommunication.messagesTypePersianTranslate(contextRef.get()!!)
                .filterValues { it == _uiState.value.defaultMessagesTypes.value }.keys.firstOrNull()

        } else {
            null
        }

        val getFromDate =
            if (_uiState.value.defaultFromDateText.value != "") {
                "${
                    CalendarController.persianToGregorian(
                        "${_uiState.value.defaultFromDateText.value} 00:00"
                    )
                }:00"
            } else {
                null
            }

        val getToDate =
            if (_uiState.value.defaultToDateText.value != "") {
                "${
                    CalendarController.persianToGregorian(
                        "${_uiState.value.defaultToDateText.value} 23:59"
                    )
                }:59"

            } else {
                null
            }


        Log.i("onSearchClickListener", getDeviceName ?: "")
        Log.i("onSearchClickListener", getDeviceId ?: "")
        Log.i("onSearchClickListener", getStatusId ?: "")
        Log.i("onSearchClickListener", getTypeId ?: "")
        Log.i("onSearchClickListener", "${CalendarController.persianToGregorian("$getFromDate 00:00")}:00")
        Log.i("onSearchClickListener", "${CalendarController.persianToGregorian("$getToDate 23:59")}:59")


        // A device id alone passes this test, because getDeviceId is counted here.
        if (getDeviceId != null || getStatusId != null || getTypeId != null || getFromDate != null || getToDate != null) {

            val flow = remoteCommunicationRepository.getPaginationMessages(
                _uiState.value.userId ?: "",
                getFromDate,
                getToDate,
                getStatusId,
                getTypeId,
                null,
                null,
                "25",
            ).cachedIn(viewModelScope)


            return flow

        } else {

            return null

        }


    }

    /**
     * The ids go under the "ids" key through JsonConverter, as in readNotifications.
     */
    fun readMessages(listNotificationsId: List<Int>) {
        val body = JsonConverter.intListConvertToJsonStringWithPropertyKey(
            listNotificationsId,
            "ids"
        ).toRequestBody("application/json".toMediaType())
        viewModelScope.launch(Dispatchers.IO) {
            remoteCommunicationRepository.readMessages(_uiState.value.userId ?: "", body).collect(
                CommunicationViewModelReadMessagesClosure1x1(this@CommunicationViewModel)
            )

        }
    }

    /**
     * Uses JsonConverter rather than building a Gson JsonObject as deleteNotifications does; the
     * result goes to a collector object.
     */
    fun deleteMessages(listNotificationsId: List<Int>) {
        val body = JsonConverter.intListConvertToJsonStringWithPropertyKey(
            listNotificationsId,
            "ids"
        ).toRequestBody("application/json".toMediaType())
        viewModelScope.launch(Dispatchers.IO) {
            remoteCommunicationRepository.deleteMessages(_uiState.value.userId ?: "", body).collect(
                CommunicationViewModelDeleteMessagesClosure1x1
            )

        }
    }

    //endregion



    fun toggleBottomSheet(type: String, scope: CoroutineContext) {

        // For "account", "settings" and the notifications route, a userName equal to the literal
        // "koja" gets the access-denied snackbar and the sheet is not toggled. Every other case
        // flips showBottomSheet and records the type.
        if ((type == "account" || type == "settings" || type == ScreenDestination.NotificationsScreen.route) && _uiState.value.userName == "koja") {

            showSnackBar(
                "-1",
                getString(contextRef, R.string.access_denied),
            )


        } else {

            // showBottomSheet is negated from the current value, so calling this twice with the
            // same type opens and then closes the sheet.
            _uiState.update { currentState: CommunicationUiState ->
                currentState.copy(
                    showBottomSheet = !_uiState.value.showBottomSheet,
                    typeBottomSheet = type,
                )
            }

        }


    }

    /**
     * The parameter order is status then message, the reverse of backClick.
     */
    fun showSnackBar(status: String, message: String) {

        _uiState.update { currentState: CommunicationUiState ->
            currentState.copy(
                message = message,
                status = status
            )
        }

        // The snackbar is shown with an empty message; the text passed in is kept only in the
        // state's message and status fields.
        viewModelScope.launch {
            snackBarHostState.showSnackbar(
                message = ""
            )
        }

    }

    fun tempUpdateNotifications(key: String, value: Boolean) {
        // Mutates notificationsModel in place without copy(), so uiState does not emit. Keys match
        // the settings field names; unknown keys are ignored, and nothing changes while the model
        // is null. Edits reach the server only through submitUpdateNotifications.
        when (key) {
            "accident" -> _uiState.value.notificationsModel?.accident = value
            "acc_on" -> _uiState.value.notificationsModel?.acc_on = value
            "acc_off" -> _uiState.value.notificationsModel?.acc_off = value
            "hard_braking" -> _uiState.value.notificationsModel?.hard_braking = value
            "tampering" -> _uiState.value.notificationsModel?.tampering = value
            "hard_acceleration" -> _uiState.value.notificationsModel?.hard_acceleration = value
            "vibration" -> _uiState.value.notificationsModel?.vibration = value
            "general" -> _uiState.value.notificationsModel?.general = value
            "sos" -> _uiState.value.notificationsModel?.sos = value
            "door" -> _uiState.value.notificationsModel?.door = value
            "hard_cornering" -> _uiState.value.notificationsModel?.hard_cornering = value
            "low_battery" -> _uiState.value.notificationsModel?.low_battery = value
            "geofence_exit" -> _uiState.value.notificationsModel?.geofence_exit = value
            "power_cut" -> _uiState.value.notificationsModel?.power_cut = value
            "power_off" -> _uiState.value.notificationsModel?.power_off = value
            "power_on" -> _uiState.value.notificationsModel?.power_on = value
            "geofence_enter" -> _uiState.value.notificationsModel?.geofence_enter = value
            "over_speed" -> _uiState.value.notificationsModel?.over_speed = value
            "fall_down" -> _uiState.value.notificationsModel?.fall_down = value

        }

        Log.i("DSADASJDSADCSADSAXCZSAD", _uiState.value.notificationsModel.toString())

    }


    fun submitUpdateNotifications() {

        viewModelScope.launch(Dispatchers.IO) {
            // The id comes from profileResult, so it is the text "null" when no profile is stored.
            // The !! throws if notificationsModel has not been set by successResultProfile.
            remoteFcmRepository.updatePushNotification(
                _uiState.value.profileResult?.id.toString(), _uiState.value.notificationsModel!!
            ).collect(CommunicationViewModelSubmitUpdateNotificationsClosure1x1(this@CommunicationViewModel))

        }

    }

    fun getUserProfile() {


        // first() suspends until DataStore emits a value. The stored model is copied into
        // profileResult before the remote call, so the screen has cached data while the request
        // runs.
        jobProfile = viewModelScope.launch(Dispatchers.IO) {

            _uiState.update { currentState: CommunicationUiState ->
                currentState.copy(
                    profileResult = dataStore.userModel().first()
                )
            }



            // The user model is read a second time here to get the id for getProfile.
            val userId = dataStore.userModel().first()?.id.toString()
            dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN)
                .firstOrNull()
            // Profile results go to a collector built with this view model.
            userRepository.getProfile(userId).collect(CommunicationViewModelGetUserProfileClosure1x2(this@CommunicationViewModel))

        }

    }

    internal fun successResultProfile(profileModel: ProfileModel) {

        // Only the first profile sets notificationsModel; see initializeNotification.
        if (!initializeNotification) {
            _uiState.update { currentState: CommunicationUiState ->
                currentState.copy(
                    notificationsModel = profileModel.result.notificationSettings
                )
            }
            initializeNotification = true
        }



        // Each async is awaited before the next one starts, so the two profile closures run one
        // after another, never in parallel, and the second starts only after the first finishes.
        viewModelScope.launch(Dispatchers.IO) {


            async(
                block = CommunicationViewModelSuccessResultProfileClosure2x1(
                    this@CommunicationViewModel,
                    profileModel,
                )
            ).await()


            async(
                block = CommunicationViewModelSuccessResultProfileClosure2x2(
                    this@CommunicationViewModel,
                    profileModel,
                )
            ).await()


        }


    }


}
