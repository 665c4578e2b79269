/*
 * Backs the devices screen with one DevicesFragmentUiState held in a MutableStateFlow. Some of its
 * fields are replaced through copy(), and others are holders that are written in place. On
 * creation it loads the user from the data store, seeds the sub-user list and builds the default
 * paged device list, while a separate loop coroutine starts. Search text and filter-screen labels
 * become paged repository queries, and labels are mapped back to keys through AppListDevices. Add,
 * delete, notification, sub-user, detail and command requests run on Dispatchers.IO, and each
 * result is passed to a closure class that receives this view model.
 */
package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.AddDevicesRequest
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.model.subuser.SubUserResult
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.generator.CommandsGenerator
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt injects every constructor argument. contextRef and devicesRepository are internal, so other
 * code in the same module, such as the closure classes handed this instance, can reach them.
 * Strings are resolved through getString on the WeakReference itself or through contextRef.get().
 */
@HiltViewModel
class DevicesFragmentViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    internal val devicesRepository: RemoteDevicesRepository,
    private val dataStoreController: DataStoreController,
    private val remoteFcmRepository: RemoteFcmRepository,
    private val userRepository: RemoteUserRepository,
) : ViewModel() {

    /**
     * update/copy replaces the whole state, and StateFlow then emits it. Writing a nested holder's
     * .value does not replace the outer state, so uiState does not emit for that write by itself.
     */
    internal val _uiState: MutableStateFlow<DevicesFragmentUiState> = MutableStateFlow(DevicesFragmentUiState())
    val uiState: StateFlow<DevicesFragmentUiState> = _uiState.asStateFlow()
    /**
     * Shared with the UI. showSnackBar stores the text and status in uiState and then shows a
     * snackbar with an empty message, so the host's content has to read message and status from
     * state.
     */
    val snackBarHostState = SnackbarHostState()

    /**
     * Raw query text written by setSearch. The public view starts as "" and is shared only while
     * someone collects it.
     */
    private val _search: MutableStateFlow<String> = MutableStateFlow(value = "")
    val search: StateFlow<String> =
        _search.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    init {
        // The user id comes from the data store: load it before the calls that name it
        viewModelScope.launch {
            getUserData()
            getSubUser()
            getDefaultFilteredDevices()
        }
        // Runs in its own coroutine, so it does not wait for the user id that the launch above
        // loads.
        loopData()
    }

    /**
     * Declared after init, so this field is assigned only once init has finished. Code that runs
     * synchronously from init must not touch it.
     */
    private val _refreshUiActions = MutableSharedFlow<DevicesFragmentUiState>()
    /**
     * shareIn keeps no replay here, so a refresh emitted while nothing collects is lost.
     */
    val refreshUiAction: SharedFlow<DevicesFragmentUiState> = _refreshUiActions.asSharedFlow().shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
    )


    /**
     * The coroutine body lives in the closure class. Each call launches another independent copy.
     */
    fun loopData() {
        viewModelScope.launch(block = DevicesFragmentViewModelLoopDataClosure())
    }
    /**
     * The user id is taken from the current state. If it is still null, toString() sends the text
     * "null".
     */
    fun onUpdateNotificationSettings(id: Int, value: Map<String, Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            remoteFcmRepository.updatePushNotification(_uiState.value.userId.toString(), value).collect(DevicesFragmentViewModelOnUpdateNotificationSettingsClosure1x1(this@DevicesFragmentViewModel, value))
        }
    }

    /**
     * Price is the service price times the user's per-unit price, divided by 10 with integer
     * division. For example, price 55 and unit 3 give 165 / 10 = "16". A missing user model counts
     * as unit 1, and an unknown service id counts as price 0.
     */
    fun onUpdateDevicePrice(id: String) {
        viewModelScope.launch {
            val perUnitPrice: Int = dataStoreController.userModel().firstOrNull()?.perUnitPrice ?: 1
            val price: Int = _uiState.value.listDevicesServiceType.find { it.id.toString() == id }?.price ?: 0
            _uiState.value.devicePrice.value = ((price * perUnitPrice) / 10).toString()
        }
    }


    /**
     * Bumping the counter makes the copied state unequal to the current one, so the StateFlow
     * emits even when no other field changed. StateFlow drops values equal to the current value.
     */
    fun updatedUiState() = _uiState.update {
        it.copy(updatedUiState = _uiState.value.updatedUiState + 1)
    }

    /**
     * "addDevice" resets the add-device form, with price reset to "0" rather than "". Any other
     * string, refreshList passes "", resets the filter screen and turns off the custom filter
     * list.
     */
    fun clearData(type: String) {
        if (type == "addDevice") {
            _uiState.value.devicesTransactionTypeForAddDeviceScreen.value = ""
            _uiState.value.devicesTypeForAddDevicesScreen.value = ""
            _uiState.value.subUserName.value = ""
            _uiState.value.idSubUser.value = ""
            _uiState.value.deviceName.value = ""
            _uiState.value.devicePrice.value = "0"
            _uiState.value.devicesService.value = ""
            _uiState.value.devicesSimCartNumber.value = ""
            _uiState.value.devicesPlaque.value = ""
            _uiState.value.devicesImei.value = ""
        } else {
            _uiState.update {
                it.copy(
                    enableCustomSearchFilterList = false
                )
            }
            _uiState.value.devicesTypeForFilterScreen.value = ""
            _uiState.value.devicesTransactionTypeFilterScreen.value = ""
            _uiState.value.expirationType.value = ""
            _uiState.value.activationType.value = ""
            _uiState.value.timeRangeType.value = ""
            _uiState.value.defaultFromDateText.value = ""
            _uiState.value.defaultToDateText.value = ""
            _uiState.value.checkedDevicesSubUserFilterScreen.value = false
        }
    }

    /**
     * Empties the service lists and serial fields. getDevicesDetails calls this first, so stale
     * entries are not mixed with the next response.
     */
    fun clearAddDevicesProperty() {
        _uiState.value.devicesServiceName.value = ""
        _uiState.value.listDevicesServiceType.clear()
        _uiState.value.listDetailDevicesServiceType.clear()
        _uiState.value.devicesHaveSerial.value = false
        _uiState.value.devicesSerial.value = ""
    }

    /**
     * The type is overwritten on every call, including the call that hides the sheet. A null type
     * becomes "".
     */
    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }


    /**
     * Callers here use status "0" for validation errors and "-1" for a wrong password.
     * showSnackbar suspends until the snackbar is dismissed, so each call gets its own coroutine.
     */
    fun showSnackBar(
        status: String,
        message: String
    ) {
        _uiState.update {
            it.copy(
                message = message,
                status = status
            )
        }

        viewModelScope.launch {
            snackBarHostState.showSnackbar("")

        }
    }

    /**
     * Reads the current state, builds a copy with the user fields and commits it only if no other
     * update replaced the state in between. Otherwise it loops with a fresh read. Each field is
     * read through a separate first() on userModel. A null model gives null id and name and zero
     * counts.
     */
    private suspend fun getUserData() {
        while (true) {
            val oldValue = _uiState.value
            val id = dataStoreController.userModel().first()?.id
            val firstName = dataStoreController.userModel().first()?.username
            val unReadMessage = dataStoreController.userModel().first()?.messages ?: 0
            val unReadAlerts = dataStoreController.userModel().first()?.alerts ?: 0
            val newValue = oldValue.copy(
                userId = id,
                username = firstName,
                countMessage = unReadMessage,
                countAlert = unReadAlerts
            )

            if (_uiState.compareAndSet(oldValue, newValue)) {
                Log.i("PaginationDevices", _uiState.value.userId.toString())
                break
            }
        }
    }

    /**
     * Every call inserts an "own" entry at index 0 using userId, or 0 if the id is null, before
     * fetching the sub-users. init calls this only after getUserData, so the id is already loaded
     * at that point.
     */
    fun getSubUser() {
        _uiState.value.listSubUserResult.add(
            0,
            SubUserResult(
                id = _uiState.value.userId ?: 0,
                role = "role",
                username = contextRef.getString(R.string.own)
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.subUser(
                _uiState.value.userId.toString()
            ).collect(DevicesFragmentViewModelGetSubUserClosure1x1(this@DevicesFragmentViewModel))
        }
    }


    /**
     * Emits a fresh default state to refreshUiAction collectors, then clears the add-device form
     * and the filter fields. The numbered logs mark each stage.
     */
    fun refreshList() {
        Log.i("refreshList", "1")
        viewModelScope.launch {
            Log.i("refreshList", "2")
            _refreshUiActions.emit(DevicesFragmentUiState())
            clearAddDevicesProperty()
            clearData(type = "addDevice")
            clearData("")
            Log.i("refreshList", "3")
        }
    }

    /**
     * Uses the same positional arguments as the custom-filter query, with every filter slot null
     * and "1" in the sub-user slot. cachedIn keeps loaded pages alive in viewModelScope, and the
     * flow is stored in state as lazyPagingItems.
     */
    fun getDefaultFilteredDevices(){
        val paginationDevices = devicesRepository.getPaginationDevices(
            _uiState.value.userId.toString(),
            null,
            null,
            null,
            "1",
            "25",
            null,
            null,
            null,
            "1",
            null,
            null,
            null,
            null
        ).cachedIn(viewModelScope)
        _uiState.update {
            it.copy(
                lazyPagingItems = paginationDevices
            )
        }
    }
    /**
     * debounce waits 600 ms after the last change, so quickly typing "abc" triggers one query.
     * transformLatest cancels the previous query when new text arrives. The query body is
     * delegated to the closure class.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun getSearchQueryDevices(): Flow<PagingData<DevicesData>> = search.debounce(600.milliseconds).transformLatest {
        DevicesFragmentViewModelGetSearchQueryDevicesInlinedFlatMapLatestClosure(this@DevicesFragmentViewModel)(this, it)
    }

    /**
     * Feeds the search StateFlow. An identical string does not emit again.
     */
    fun setSearch(query: String) { _search.value = query }

    fun onSearchClickListener(){
        _uiState.update {
            it.copy(
                enableCustomSearchFilterList = true
            )
        }
    }


    /**
     * Turns on the custom list, then maps each shown label back to its key by matching map values.
     * An empty or unmatched label becomes null.
     */
    fun getCustomFilteredDevices(): Flow<PagingData<DevicesData>>? {
        _uiState.update { it.copy(enableCustomSearchFilterList = true) }
        val deviceTypeValue =
            AppListDevices.devicesTypes.filter { it.value == _uiState.value.devicesTypeForFilterScreen.value }.keys.firstOrNull()

        val activationTypeValue =
            AppListDevices.activationType(contextRef.get()!!).filter { it.value == _uiState.value.activationType.value }.keys.firstOrNull()

        val expirationTypeValue =
            AppListDevices.expirationType(contextRef.get()!!).filter { it.value == _uiState.value.expirationType.value }.keys.firstOrNull()


        // The Context is required here because these label maps are built per context.
        val TimeRangeTypeValue =
            AppListDevices.timeRangeType(contextRef.get()!!).filter { it.value == _uiState.value.timeRangeType.value }.keys.firstOrNull()

        // A checked box sends "1", an unchecked one sends "0".
        val subUser: Int = if (_uiState.value.checkedDevicesSubUserFilterScreen.value) 1 else 0

        val deviceTransactionTypeValue: String? =
            _uiState.value.devicesTransactionTypeFilterScreen.value

        // A date is included only when its text is non-empty. The day gets "00:00" before
        // conversion and ":00" appended after, while the end date gets "23:59" and ":59", so the
        // range spans the whole days.
        val fromDate =
            if (_uiState.value.defaultFromDateText.value != "") CalendarController.persianToGregorian(
                "${_uiState.value.defaultFromDateText.value} 00:00"
            ) + ":00" else null

        val toDate =
            if (_uiState.value.defaultToDateText.value != "") CalendarController.persianToGregorian(
                "${_uiState.value.defaultToDateText.value} 23:59"
            ) + ":59" else null

        Log.i(
            "onSearchClickListener",
            "${fromDate}--${toDate}--${_uiState.value.checkedDevicesSubUserFilterScreen.value}--${deviceTransactionTypeValue}--${deviceTypeValue}--${activationTypeValue}--${expirationTypeValue}--${TimeRangeTypeValue}"
        )

        // Returns null only when the sub-user box is checked and every other filter is null. That
        // combination matches the default query, which also sends "1" in the sub-user slot.
        return if (subUser == 1 && deviceTransactionTypeValue == null && deviceTypeValue == null && activationTypeValue == null && expirationTypeValue == null && TimeRangeTypeValue == null && fromDate == null && toDate == null) {
            null
        } else {
            devicesRepository.getPaginationDevices(
                _uiState.value.userId.toString(),
                null,
                null,
                null,
                "1",
                "25",
                deviceTypeValue,
                activationTypeValue,
                expirationTypeValue,
                subUser.toString(),
                deviceTransactionTypeValue,
                TimeRangeTypeValue,
                fromDate,
                toDate

            ).cachedIn(viewModelScope)
        }
    }

    /**
     * Clears the previous service data first. The fetch then runs on IO, and its closure fills the
     * lists from the response.
     */
    fun getDevicesDetails(name: String) {
        clearAddDevicesProperty()
        Log.i("SDJHASDSADSDJHASDSAD", name)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.getDevicesDetails(
                name
            ).collect(DevicesFragmentViewModelGetDevicesDetailsClosure1x1(this@DevicesFragmentViewModel))
        }
    }


    /**
     * Collects the add-device form. idSubUser names the user the device is added under, and the
     * type and service labels are mapped back to their keys.
     */
    fun verifyingAddDevice() {
        val devicesId: String? = _uiState.value.idSubUser.value
        val devicesType: String? =
            AppListDevices.devicesTypes.filter { it.value == _uiState.value.devicesTypeForAddDevicesScreen.value }.keys.firstOrNull()
        val devicesName =
            _uiState.value.deviceName.value

        val devicesService: String? =
            AppListDevices.serviceTypePersianTranslate(contextRef.get()!!).filter { it.value == _uiState.value.devicesServiceName.value }.keys.firstOrNull()

        val simCardNumber =
            _uiState.value.devicesSimCartNumber.value

        val plaque =
            _uiState.value.devicesPlaque.value

        val imei =
            _uiState.value.devicesImei.value

        val subscriptionType =
            _uiState.value.devicesTransactionTypeForAddDeviceScreen.value

        val model =
            _uiState.value.devicesSerial.value

        Log.i(
            "VerifyingAddDevice",
            "${devicesId}" +
                    "--${devicesType}" +
                    "--${devicesName}" +
                    "--${devicesService}" +
                    "--${simCardNumber}" +
                    "--${plaque}" +
                    "--${imei}" +
                    "--${subscriptionType}" +
                    "--${model}"
        )

        // Id, type, name, SIM number, plaque, IMEI and subscription type are required. The service
        // may be absent.
        if (devicesId.isNullOrEmpty() || devicesType.isNullOrEmpty() || devicesName.isNullOrEmpty() || simCardNumber.isNullOrEmpty() || plaque.isNullOrEmpty() || imei.isNullOrEmpty() || subscriptionType.isNullOrEmpty()) {
            showSnackBar(
                "0",
                contextRef.getString(R.string.validation_error)
            )
        } else {


            // A serial is required only when the chosen service reports that it has one. On
            // failure the method returns without sending anything.
            if (_uiState.value.devicesHaveSerial.value) {
                val serialNumber = _uiState.value.devicesSerial.value
                if (serialNumber.isNullOrEmpty()) {
                    showSnackBar(
                        "0",
                        contextRef.getString(R.string.validation_error)
                    )
                    return
                }

            }

            // The form fields map as follows: plaque goes to remarks, subscription type to icon,
            // and devicesSerial to serial.
            val jsonCommand = AddDevicesRequest(
                name = devicesName,
                remarks = plaque,
                deviceTypeName = devicesType,
                icon = subscriptionType,
                imei = imei,
                serviceTypeName = devicesService,
                serial = model,
                mobile = simCardNumber
            )
            // By default Gson leaves null properties out, so a null service name is omitted from
            // the JSON.
            val jsonString = Gson().toJson(jsonCommand)
            Log.i ("verifyingAddDevice", jsonString)
            val requestBody = jsonString.toRequestBody("application/json".toMediaType())
            addDevices(devicesId, requestBody)
        }
    }



    /**
     * Posts the JSON body for the given user on IO. The closure handles the response.
     */
    fun addDevices(idUser: String, json: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.addDevices(
                idUser, json
            ).collect(DevicesFragmentViewModelAddDevicesClosure1x1(this@DevicesFragmentViewModel))
        }
    }

    /**
     * Deletes on IO by device id. The closure receives the result.
     */
    fun deleteDevices(idDevice: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.deleteDevices(
                idDevice
            ).collect(DevicesFragmentViewModelDeleteDevicesClosure1x1(this@DevicesFragmentViewModel))
        }
    }


    /**
     * Sends a command only when confirmPassword equals the generated password. A device type
     * containing "concox" maps to "GT06" and one containing "coban" maps to "GT303". turnOn=false
     * cuts off fuel and power, and true restores them. contains is case-sensitive, and any other
     * type does nothing and shows no message.
     */
    fun addCommandDevices(
        context: Context,
        deviceType: String,
        model: DevicesData,
        turnOn: Boolean,
        confirmPassword: String,
    ) {
        if (_uiState.value.generatePassword.value == confirmPassword) {

            when {
                deviceType.contains("concox") -> {
                    // Concox models

                    if (!turnOn) {
                        remoteControlCutOffFuelAndPower(
                            context,
                            "GT06",
                            model,
                            typeCommand = "remoteControlCutOffFuelAndPower"
                        )
                    } else {
                        remoteControlRestoreFuelAndPower(
                            context,
                            "GT06",
                            model,
                            typeCommand = "remoteControlRestoreFuelAndPower"
                        )
                    }
                }

                deviceType.contains("coban") -> {
                    // Coban models

                    if (!turnOn) {
                        remoteControlCutOffFuelAndPower(
                            context,
                            "GT303",
                            model,
                            typeCommand = "remoteControlCutOffFuelAndPower"
                        )
                    } else {
                        remoteControlRestoreFuelAndPower(
                            context,
                            "GT303",
                            model,
                            typeCommand = "remoteControlRestoreFuelAndPower"
                        )
                    }
                }
            }

        } else {
            showSnackBar(
                "-1",
                contextRef.getString(/* resId = */R.string.password_incorrect)
            )
        }
    }


    /**
     * Builds a cut-off CommandRequest with no descriptions and typeCommand as the request type,
     * then sends it to the device's id.
     */
    private fun remoteControlCutOffFuelAndPower(
        context: Context,
        type: String,
        model: DevicesData,
        typeCommand: String,

        ) {
        val commandText = CommandsGenerator.makeCommandRequest(
            commandType = CommandsGenerator.CommandType.ControlCutOffFuelAndPower,
            deviceData = model,
            descriptions = listOf(),
            requestType = typeCommand
        )
        sendCommand(
            context = context,
            devices = model,
            typeCommand = typeCommand,
            type = type,
            deviceId = model.id.toString(),
            body = commandText
        )
    }

    /**
     * Same steps as the cut-off path, with only the command type changed to restore.
     */
    private fun remoteControlRestoreFuelAndPower(
        context: Context,
        type: String,
        model: DevicesData,
        typeCommand: String,

        ) {
        val commandText = CommandsGenerator.makeCommandRequest(
            commandType = CommandsGenerator.CommandType.ControlRestoreFuelAndPower,
            deviceData = model,
            descriptions = listOf(),
            requestType = typeCommand
        )
        sendCommand(
            context = context,
            devices = model,
            typeCommand = typeCommand,
            type = type,
            deviceId = model.id.toString(),
            body = commandText
        )
    }

    /**
     * Posts the command on IO. The closure gets the command type, model label, context and device
     * so that it can react to the response.
     */
    private fun sendCommand(
        context: Context,
        devices: DevicesData,
        typeCommand: String,
        type: String,
        deviceId: String,
        body: CommandRequest,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.command(
                deviceId, body
            ).collect(
                DevicesFragmentViewModelSendCommandClosure1x1(
                    this@DevicesFragmentViewModel,
                    typeCommand,
                    type,
                    context,
                    devices
                )
            )
        }
    }


    /**
     * Only calls super. viewModelScope cancels the loop, every collect and the launched work when
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }


}
