/*
 * Backs the device options screens by holding one DevicesOptionUiState, loading the stored user
 * from the data store, and sending device actions to the remote repositories: renew, transfer,
 * group change, edit, geofences, location sharing, reminders and device commands. State changes in
 * two ways. Fields replaced through copy (user id, lists, status, message) emit a new value on
 * uiState, while nested holders written in place through .value change without a new emission.
 * Most actions launch a coroutine, usually on Dispatchers.IO, and pass each emission of the
 * repository flow to a dedicated collector object built with this view model. The stored user is
 * loaded before user-scoped calls, so init waits on userData before getSubUser. Command sending
 * maps the selected command key to a CommandsGenerator request, and shows a validation snackbar
 * instead of sending when required input is missing.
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
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.devices.DevicesType
import co.welralio.app.data.model.devices.getDevicesType
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import co.welralio.app.data.model.devices_share.DevicesShareAddRequest
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.data.model.devices_share.DevicesShareEditRequest
import co.welralio.app.data.model.devices_share.DevicesShareSmsRequest
import co.welralio.app.data.model.group.GroupDevicesModel
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.profile.getAmount
import co.welralio.app.data.model.profile.getRawAmount
import co.welralio.app.data.model.profile.getStringAmount
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.generator.CommandsGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built by Hilt. contextRef is weak, and every contextRef.get()!! below throws if the context has
 * been collected, so those methods need a live context.
 */
@HiltViewModel
class DevicesOptionViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val devicesRepository: RemoteDevicesRepository,
    internal val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository,
): ViewModel() {

    /**
     * Nested holders inside the state, such as groupName and deviceName, are assigned in place.
     * Such writes keep the same state object, so StateFlow emits nothing for them. Only copy-based
     * updates and updatedUiState produce a new uiState value.
     */
    internal val _uiState = MutableStateFlow(DevicesOptionUiState())
    val uiState: StateFlow<DevicesOptionUiState> = _uiState.asStateFlow()
    /**
     * Owned by the view model and shared with the screen. showSnackBar drives it from
     * viewModelScope.
     */
    val snackBarHostState = SnackbarHostState()

    /**
     * This has no replay or buffer, so an emit with no collector returns at once and the value is
     * dropped. The shareIn wrapper collects upstream only while someone subscribes to
     * refreshUiAction.
     */
    private val _refreshUiActions = MutableSharedFlow<DevicesOptionUiState>()
    val refreshUiAction: SharedFlow<DevicesOptionUiState> = _refreshUiActions
        .asSharedFlow()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed()
        )

    /**
     * Emits a fresh default state as a refresh signal, then clears the form fields. clearData runs
     * only after the emit returns, inside the same coroutine.
     */
    fun refreshList() {
        viewModelScope.launch {
            _refreshUiActions.emit(DevicesOptionUiState())
            clearData()
        }
    }

    /**
     * An empty type always hides the command sheet. Any other type flips its visibility, so
     * calling twice with the same non-empty type opens the sheet and then closes it.
     */
    fun toggleCommandBottomSheet(type: String) {
        _uiState.value.typeOfCommnadBottomSheet.value = type
        if (type == "") {
            _uiState.value.showCommandBottomSheet.value = false
        } else {
            _uiState.value.showCommandBottomSheet.value =
                !_uiState.value.showCommandBottomSheet.value
        }
    }

    /**
     * Unlike the command sheet, this always flips visibility, even for a null type, which is
     * stored as "".
     */
    fun toggleBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value =
            !_uiState.value.showBottomSheet.value
    }

    // The stored user is read before anything asks for its id
    internal val userData = getUserData()

    /**
     * userData is declared above this block, so its job already exists when init runs. Joining it
     * makes getSubUser read the stored user id rather than the default null. Moving this block
     * above the userData declaration would make userData null at join time.
     */
    init {
        viewModelScope.launch { userData.join(); getSubUser() }
    }



    /**
     * Each pass snapshots the current state and copies in id, balance, role and parent from the
     * stored user. compareAndSet only succeeds if no other update replaced the state in between,
     * otherwise the loop reads again. This way concurrent copy-based updates are not overwritten.
     * A missing stored user leaves the id, role and parent null.
     */
    private fun getUserData() =
        viewModelScope.launch {
            while (true) {
                val currentState = _uiState.value
                val updatedState = currentState.copy(
                    userId = dataStoreController.userModel().first()?.id,
                    balance = dataStoreController.userModel().first().getStringAmount(),
                    role = dataStoreController.userModel().first()?.role,
                    parent = dataStoreController.userModel().first()?.parent,
                )
                if (_uiState.compareAndSet(currentState, updatedState)) {
                    break
                }
            }
        }


    /**
     * A state that equals the previous one is not emitted again by StateFlow. Bumping the counter
     * makes a copy that differs, which forces one emission even when only nested holders changed.
     * The compareAndSet loop keeps concurrent copies from losing the increment.
     */
    fun updatedUiState() {
        while (true) {
            val currentState = _uiState.value
            val updatedState = currentState.copy(updatedUiState = _uiState.value.updatedUiState + 1)
            if (_uiState.compareAndSet(currentState, updatedState)) {
                break
            }
        }
    }

    /**
     * Set on the first call and never reset, so setup runs once per view model instance. Later
     * calls with another device or type are ignored.
     */
    private var initialized = false

    fun initializeViewModel(deviceModel: DevicesData?, type: String) {
        if(!initialized) {
            initialized = true
            // The closure object receives the device, this view model and the type, and runs as
            // the coroutine body on the main scope.
            viewModelScope.launch(
                block = DevicesOptionViewModelInitializeViewModelClosure(deviceModel, this, type)
            )
        }
    }

    fun getUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {

            // A missing stored user still requests the profile, with the id "null"
            val userId = dataStoreController.userModel().first()?.id.toString()
            // Collects inside apply, so each emitted result of the profile request is passed to
            // the collector that holds this view model.
            userRepository.getProfile(id = userId).apply {
                collect(DevicesOptionViewModelGetUserProfileClosure1x1(this@DevicesOptionViewModel))
            }
        }
    }

    /**
     * async followed at once by await runs the closure and waits for it inside the IO coroutine.
     * The caller returns immediately.
     */
    internal fun successResultProfile(profileModel: ProfileModel) {
        viewModelScope.launch(Dispatchers.IO) {
            async(
                block = DevicesOptionViewModelSuccessResultProfileClosure1x1(this@DevicesOptionViewModel, profileModel)
            ).await()
        }
    }

    /**
     * Does nothing when no user is stored. The amount entered through onUpdateWalletAmount is
     * converted with getRawAmount, using the user's perUnitPrice or 1 when that is missing, and
     * sent as a string.
     */
    fun chargeWallet(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreController.userModel().firstOrNull()?.let { user ->
                val amount = _uiState.value.amountOfCharge.value.toLong().getRawAmount(
                    user.perUnitPrice ?: 1
                ).toString()
                val userId = user.id.toString()
                userRepository.chargeWallet(
                    id = userId,
                    amount = amount
                ).apply {
                    collect(DevicesOptionViewModelChargeWalletClosure1x1(context, this@DevicesOptionViewModel))
                }
            }
        }
    }


    /**
     * Prepares the form for one screen type. "Renew", "ChangeGroup", "Edit" and "Fence" each fill
     * their own fields and start their own request. Any other type changes nothing.
     */
    internal fun primaryRequestAndInitialize(deviceModel: DevicesData, type: String) {

        if (type == "Renew") {
            // The details request reads the device from uiState, not the parameter. A null device
            // or type gives the name "null".
            getDevicesDetails(_uiState.value.deviceModel?.deviceType?.name.toString())
            // Looks up the display name by the device type's name. With no match, firstOrNull
            // gives null, and toString stores the text "null".
            _uiState.value.devicesType.value =
                AppListDevices.devicesTypes.filter { it.key == deviceModel.deviceType?.name.orEmpty() }.values.firstOrNull()
                    .toString()

        }

        if (type == "ChangeGroup") {
            // Shows the current group, translated, and keeps its id in groupId, which
            // changeGroupDevice later requires to be non-empty.
            _uiState.value.groupName.value = AppTranslate.appTranslateDefaultTitle(
                contextRef.get()!!, deviceModel.group?.name.toString()
            )
            _uiState.value.groupId.value = deviceModel.group?.id.toString()
            // Loads the user's groups into listGroupDevices through successResultDevices.
            groupDevices(deviceId = deviceModel.id.toString())

        }
        if (type == "Edit") {
            Log.i("SADSADASXZVVBZXCC", deviceModel.expiredAt ?: "N")


            _uiState.value.username.value = deviceModel.user?.name ?: ""
            // Dates are converted from Gregorian to the Persian calendar with time. A missing date
            // is passed as "".
            _uiState.value.devicesActivationTime.value =
                CalendarController.gregorianToPersian(dateString = deviceModel.activatedAt ?: "", withTime = true)
            _uiState.value.devicesExpirationTime.value =
                CalendarController.gregorianToPersian(dateString = deviceModel.expiration ?: "", withTime = true)
            _uiState.value.groupName.value = AppTranslate.appTranslateDefaultTitle(
                contextRef.get()!!, deviceModel.group?.name.orEmpty()
            )
            // The device type and service name are shown by their translated values. renewDevices
            // later reverses the service lookup from that text.
            _uiState.value.devicesType.value = AppListDevices.devicesTypes
                .filter { it.key == deviceModel.deviceType?.name.toString() }
                .values
                .firstOrNull().orEmpty()
            _uiState.value.devicesServiceName.value =
                AppListDevices.serviceTypePersianTranslate(contextRef.get()!!)
                    .filter { it.key == deviceModel.serviceType?.name.toString() }.values.firstOrNull()
                    .orEmpty()
            _uiState.value.deviceName.value = deviceModel.name.orEmpty()
            _uiState.value.deviceSimCart.value = deviceModel.mobile.orEmpty()
            _uiState.value.devicePlaque.value = deviceModel.remarks.orEmpty()
            _uiState.value.deviceImei.value = deviceModel.imei.orEmpty()
            // Stores the matching key, not its label, because editDevices sends this field as the
            // icon.
            _uiState.value.devicesTransactionTypeIcon.value =
                AppListDevices.deviceTransportationType(contextRef.get()!!)
                    .filter { it.key == deviceModel.icon.toString() }.keys.firstOrNull()
                    .orEmpty()
            // devicesHaveSerial is only set to true here, never back to false. A device without a
            // serial keeps whatever value earlier calls left.
            deviceModel.serial?.let {
                _uiState.value.devicesHaveSerial.value = true
                _uiState.value.deviceSerial.value = it ?: ""
            }

        }
        if (type == "Fence") {
            // Copies the device's geofences into an editable list in state. editGeoFenceDevices
            // later sends this list.
            _uiState.update {
                it.copy(
                    listRequestEditGeoFence = deviceModel.geofences.toMutableList()
                )
            }
            // Loads the user's fences by the user id held in state.
            getGeoFenceDevice()
        }


    }


    /**
     * Resets only the fields for service, price, sub-user, group and location sharing. Edit,
     * reminder and command fields keep their values.
     */
    fun clearData() {
        _uiState.value.devicesServiceName.value = ""
        _uiState.value.devicePrice.value = ""
        _uiState.value.subUserName.value = ""
        _uiState.value.idSubUser.value = ""
        _uiState.value.groupId.value = ""
        _uiState.value.groupName.value = ""
        _uiState.value.nameShareLocation.value = ""
        _uiState.value.dateShareLocation.value = ""
        _uiState.value.urlDeviceShareLocation.value = ""
    }





    /**
     * Fetches the details for the given device type name. Each result goes to the details
     * collector.
     */
    fun getDevicesDetails(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.getDevicesDetails(name)
                .collect(DevicesOptionViewModelGetDevicesDetailsClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Uses the user id in state. Before userData finishes, this would be the text "null", which is
     * why init joins userData first.
     */
    fun getSubUser() {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.subUser(_uiState.value.userId.toString())
                .collect(DevicesOptionViewModelGetSubUserClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Status and message are stored through copy, so uiState emits them. showSnackbar suspends
     * until the snackbar is dismissed, so it runs in its own coroutine and this call returns at
     * once.
     */
    fun showSnackBar(status: String, message: String) {
        _uiState.update {
            it.copy(status = status, message = message)
        }
        viewModelScope.launch { snackBarHostState.showSnackbar(message = "") }
    }

    /**
     * The request is made with the user id from state. Results reach successResultDevices through
     * the group collector.
     */
    fun groupDevices(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.groupDevices(_uiState.value.userId.toString())
                .collect(DevicesOptionViewModelGroupDevicesClosure1x1(this@DevicesOptionViewModel))
        }
    }

    // Maps each group id to its translated title.
    internal fun successResultDevices(response: GroupDevicesModel) {
        // The whole map replaces listGroupDevices. If two groups share an id, associate keeps the
        // last one. Needs a live context for translation.
        viewModelScope.launch {
            _uiState.update { devicesOptionUiState ->
                var hashMap = response.result.associate { devices ->
                    devices.id.toString() to AppTranslate.appTranslateDefaultTitle(contextRef.get()!!,
                        devices.name.toString()
                    )
                }
                devicesOptionUiState.copy(listGroupDevices = hashMap.toMutableMap())
            }
        }

    }


    /**
     * Loads the service types for the device's type, or "" when the device has none. The collector
     * gets the context and device for the later payment step.
     */
    fun paymentsRenew(context: Context, device: DevicesData) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.getDevicesDetails(device.deviceType?.name.orEmpty())
                .collect(DevicesOptionViewModelPaymentsRenewClosure1x1(this@DevicesOptionViewModel, context, device))
        }
    }


    /**
     * Suspends and collects the payment flow in the caller's coroutine, so the caller waits until
     * the flow completes. The user id becomes "null" when no user is stored.
     */
    internal suspend fun callPayments(
        context: Context,
        deviceId: Int?,
        type: DevicesDetailsServiceTypes
    ) {
        // Missing price, device id or plan name fall back to fixed defaults
        userRepository.paymentsRenew(
            id = dataStoreController.userModel().first()?.id.toString(),
            amount = type.price ?: 55,
            deviceId = deviceId ?: -1,
            serviceTypeName = type.name ?: "1_year"
        ).collect(DevicesOptionViewModelCallPaymentsClosure2(context, this))

    }

    /**
     * Turns the displayed service name back into its key by matching the translated values. No
     * match or an empty key shows a validation error and sends nothing.
     */
    fun renewDevices() {
        val serviceValue = AppListDevices.serviceTypePersianTranslate(contextRef.get()!!)
            .filter { it.value == _uiState.value.devicesServiceName.value }
            .keys.firstOrNull()

        if (!serviceValue.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                // The renew request uses the device from uiState and the key found above.
                devicesRepository.renewDevices(
                    idDevice = _uiState.value.deviceModel?.id.toString(),
                    serviceTypeName = serviceValue
                ).collect(DevicesOptionViewModelRenewDevicesClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )


    }

    /**
     * A sub-user must be chosen: an empty idSubUser shows a validation error instead of sending.
     */
    fun sellAndTransferDevice() {
        if (_uiState.value.idSubUser.value.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.sellAndTransferDevices(
                    idDevice = _uiState.value.deviceModel?.id.toString(),
                    userId = _uiState.value.idSubUser.value
                ).collect(DevicesOptionViewModelSellAndTransferDeviceClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )

    }

    /**
     * Needs a selected group id; ChangeGroup setup fills it with the device's current group.
     */
    fun changeGroupDevice() {
        if (_uiState.value.groupId.value.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.changeGroupDevice(
                    idDevice = _uiState.value.deviceModel?.id.toString(),
                    groupId = _uiState.value.groupId.value
                ).collect(DevicesOptionViewModelChangeGroupDeviceClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )

    }

    /**
     * With overrideEdit and a non-null model, every value comes from that model. Otherwise values
     * come from the form fields that the "Edit" setup fills. The callback is passed to the edit
     * collector together with this view model.
     */
    fun editDevices(
        overrideEdit: Boolean = false,
        devicesModelOverride: DevicesData? = null,
        callBack: (Boolean) -> Unit = DevicesOptionViewModelEditDevicesClosure
    ) {
        // In override mode the id comes from the model, and falls back to the uiState device's id
        // only if its text form is empty.
        val deviceId = if (overrideEdit && devicesModelOverride != null) {
            devicesModelOverride.id.toString().ifEmpty { _uiState.value.deviceModel?.id }
        } else _uiState.value.deviceModel?.id
        val deviceName =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.name.toString() else _uiState.value.deviceName.value
        val deviceType =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.icon.toString() else _uiState.value.devicesTransactionTypeIcon.value
        val deviceImei =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.imei.toString() else _uiState.value.deviceImei.value
        val deviceSimCart =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.mobile.toString() else _uiState.value.deviceSimCart.value
        val devicePlaque =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.remarks.toString() else _uiState.value.devicePlaque.value
        // In override mode a null serial is sent as "".
        val deviceSerial =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.serial ?: "" else _uiState.value.deviceSerial.value
        // Only an empty id text blocks the request here. The other fields are sent as they are,
        // including empty strings.
        if (deviceId.toString().isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.editDevice(
                    idDevice = deviceId.toString(),
                    name = deviceName,
                    icon = deviceType,
                    imei = deviceImei,
                    serial = deviceSerial,
                    mobile = deviceSimCart,
                    remarks = devicePlaque
                ).collect(DevicesOptionViewModelEditDevicesClosure3x1(this@DevicesOptionViewModel, callBack))
            }
        } else {
            showSnackBar(
                "0", getString(
                    contextRef, R.string.validation_error
                )
            )
        }
    }




    private var mDefaultMapItem = ""

    private fun getGeoFenceDevice() {
        viewModelScope.launch(Dispatchers.IO) {

            // Requests fences by user id, not by device id. Results go to the fence collector.
            devicesRepository.fenceDevice(_uiState.value.userId.toString()).collect(DevicesOptionViewModelGetGeoFenceDeviceClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun editGeoFenceDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            // The request gets its own list, so later adds or removes on listRequestEditGeoFence
            // do not change it. The DevicesGeofences objects themselves are shared.
            val list = ArrayList<DevicesGeofences>(_uiState.value.listRequestEditGeoFence.toList())

            val request = EditGeoFenceRequest(list)

            // Logs the enter flag, exit flag and id of each fence before sending.
            list.forEach { devicesGeofences ->
                val enter = devicesGeofences.enter
                val exit = devicesGeofences.exit
                val id = devicesGeofences.id
                Log.i("editGeoFenceDevices", "$enter--$exit--$id--")
            }

            // Sends the fence list for the device held in uiState.
            devicesRepository.editFenceDevice(_uiState.value.deviceModel?.id.toString(), request).collect(DevicesOptionViewModelEditGeoFenceDevicesClosure1x2(this@DevicesOptionViewModel))

        }
    }

    /**
     * Starts at page "1" with 25 items. cachedIn keeps loaded pages in viewModelScope, but each
     * call builds a new flow, so a screen should call this once and keep the result.
     */
    fun getListShareDevices(idDevices: String): Flow<PagingData<DevicesShareData>> {
        return devicesRepository.getPaginationDevicesShare(idDevices, null, null, "1", "25").cachedIn(viewModelScope)
    }

    fun addShareDeviceLocation(idDevice: String) {
        val devicesShareName = _uiState.value.nameShareLocation.value
        Log.i("ASDGJASDLZXCASDHJSAD", "${_uiState.value.dateShareLocation.value} VIEWMODEL")
        // The name must be set, and the Persian date must convert. An empty name or empty
        // conversion shows an error and sends nothing.
        val devicesShareDate = CalendarController.persianToGregorian(_uiState.value.dateShareLocation.value)
        if (devicesShareName.isNullOrEmpty() || devicesShareDate.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.server_connection_error))
            return
        }

        // Seconds are appended to the converted date before it goes into the request.
        val date = "$devicesShareDate:00"

        val request = DevicesShareAddRequest(date, devicesShareName)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.addDevicesShareLocation(idDevice, request).collect(DevicesOptionViewModelAddShareDeviceLocationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Uses the separate edit fields for name and date. The share is addressed by
     * urlDeviceShareLocation, which must also be set.
     */
    fun editShareDeviceLocation(idDevice: String) {
        val devicesShareName = _uiState.value.nameEditShareLocation.value
        val devicesShareDate = CalendarController.persianToGregorian(_uiState.value.dateEditShareLocation.value)
        val urlShareDevice = _uiState.value.urlDeviceShareLocation.value

        if (devicesShareName.isNullOrEmpty() || devicesShareDate.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return
        }

        // A missing share url shows a processing error rather than a validation error, since the
        // user cannot type it.
        if (urlShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }

        val date = "$devicesShareDate:00"

        val request = DevicesShareEditRequest(date, devicesShareName)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesShareEditRequest(idDevice, urlShareDevice, request)
                .collect(DevicesOptionViewModelEditShareDeviceLocationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Needs the phone number and the share url, checked in that order. The first missing one
     * decides which error is shown.
     */
    fun smsShareDevicesLocation(idDevice: String) {
        val urlShareDevice = _uiState.value.urlDeviceShareLocation.value
        val mobileSmsShareDevice = _uiState.value.mobileSmsShareLocation.value
        if (mobileSmsShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return
        }
        if (urlShareDevice.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }



        val request = DevicesShareSmsRequest(mobileSmsShareDevice)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesShareSmsRequest(idDevice, urlShareDevice, request)
                .collect(
                    DevicesOptionViewModelSmsShareDevicesLocationClosure1x1(this@DevicesOptionViewModel)
                )
        }

    }

    /**
     * An empty url stops the call with a processing error. The device id is not checked.
     */
    fun deleteShareDevicesLocation(idDevice: String, url: String) {

        if (url.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.data_processing_error))
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.deleteDeviceShareLocation(idDevice, url).collect(
                DevicesOptionViewModelDeleteShareDevicesLocationClosure1x1(this@DevicesOptionViewModel)
            )
        }
    }


    /**
     * Same paging setup as the share list: page "1", 25 per page, cached in viewModelScope.
     */
    fun getListEventDevices(idDevices: String): Flow<PagingData<DeviceReminderData>> {
        return devicesRepository.getPaginationDevicesReminder(
            idDevices,
            null,
            null,
            "1",
            "25"
        ).cachedIn(viewModelScope)
    }



    /**
     * Fails when name or description is empty, or when distance and date are both empty (&& binds
     * tighter than ||). Example: name "Oil", description "Change", distance "5000" and date ""
     * pass the check.
     */
    fun addReminder(idDevices: String) {
        val name = _uiState.value.reminderName.value
        val description = _uiState.value.reminderDescription.value
        val distance = _uiState.value.reminderDistance.value
        val date = CalendarController.persianToGregorian(_uiState.value.reminderDate.value)
        if (name.isEmpty() || description.isEmpty() || distance.isEmpty() && date.isEmpty()) {
            showSnackBar("err", getString(contextRef, R.string.validation_error))
            return
        }
        // reminderTypeSelectable 1 means a distance reminder. With the example above, this sends
        // type "distance", distance "5000" and a null date. Any other value sends a date reminder
        // with a null distance.
        val type = if (_uiState.value.reminderTypeSelectable.value == 1) "distance" else "date"
        val reminderDistance = if (_uiState.value.reminderTypeSelectable.value == 1) distance else null
        val reminderDate = if (_uiState.value.reminderTypeSelectable.value == 1) null else "$date:00"
        val model = DevicesAddReminderRequest(name, description, reminderDate, type, reminderDistance)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesAddReminder(idDevices, model)
                .collect(DevicesOptionViewModelAddReminderClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Same rules as addReminder, and it also needs the id of the reminder being edited.
     */
    fun editReminder(idDevices: String) {
        val name = _uiState.value.reminderName.value
        val description = _uiState.value.reminderDescription.value
        val distance = _uiState.value.reminderDistance.value
        val date = CalendarController.persianToGregorian(_uiState.value.reminderDate.value)
        if (name.isEmpty() || description.isEmpty() || distance.isEmpty() && date.isEmpty()) {
            showSnackBar("err", getString(contextRef, R.string.validation_error))
            return
        }
        if (_uiState.value.reminderId.value.isEmpty()) {
            showSnackBar("err", getString(contextRef, R.string.data_processing_error))
            return
        }
        val type = if (_uiState.value.reminderTypeSelectable.value == 1) "distance" else "date"
        val reminderDistance = if (_uiState.value.reminderTypeSelectable.value == 1) distance else null
        val reminderDate = if (_uiState.value.reminderTypeSelectable.value == 1) null else "$date:00"
        val model = DeviceReminderEditRequest(name, description, reminderDate, type, reminderDistance)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.deviceReminderEdit(idDevices, _uiState.value.reminderId.value, model)
                .collect(DevicesOptionViewModelEditReminderClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Only the reminder id is required. An empty id shows a processing error.
     */
    fun deleteReminder(idDevices: String) {
        if (_uiState.value.reminderId.value.isEmpty()) {
            showSnackBar("err", getString(contextRef, R.string.data_processing_error))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.deviceReminderDelete(idDevices, _uiState.value.reminderId.value)
                .collect(DevicesOptionViewModelDeleteReminderClosure1x1(this@DevicesOptionViewModel))
        }
    }

    // Tries the selected sub-command first and falls back to the main command type.
    fun addCommandDevices(model: DevicesData) {
        // Also falls back when the sub key's builder returns null after a failed check. In that
        // case a validation snackbar is shown, and the main key is still tried.
        if (!addCommandDevices(_uiState.value.commandSubTypeKey.value, model)) {
            addCommandDevices(_uiState.value.commandTypeKey.value, model)
        }
    }

    /**
     * Maps a command key to its builder. An unknown key, or a builder that fails validation, gives
     * null, and then nothing is sent. Several keys share a builder: "speedControlWarning" and
     * "overspeedAlarmSettings" both use overspeedAlarmSettings, and four keys use
     * settingsTimeBaseRequest with their own prefix.
     */
    fun addCommandDevices(command: String, model: DevicesData): Boolean {
        val request: CommandRequest? = when (command) {
            "timezone" -> timezone(model)
            "sendsSettings" -> settingsTimeBaseRequest(model, "SZCS#FREQ=")
            "hbtSettings" -> settingsTimeBaseRequest(model, "SZCS#PULSE=")
            "singleTrack" -> singleTrack(model)
            "centerNumberSettings" -> centerNumberSettings(model)
            "movementAlarmTurnOff" -> movementAlarmTurnOff(model)
            "shockAlarmTurnOff" -> shockAlarmTurnOff(model)
            "shockAlarmTurnOn" -> shockAlarmTurnOn(model)
            "powerCutOffAlarmTurnOff" -> powerCutOffAlarmTurnOff(model)
            "lessGprsTurnOff" -> lessGprsTurnOff(model)
            "lowBatteryAlarmTurnOff" -> lowBatteryAlarmTurnOff(model)
            "displacementAlarmTurnOff" -> displacementAlarmTurnOffGT06(model)
            "disarm" -> disarm(model)
            "movementAlarmTurnOn" -> movementAlarmTurnOn(model)
            "sosSettings" -> sosSettings(model)
            "autoTrackContinuouslyTurnOff" -> autoTrackContinuouslyTurnOff(model)
            "alarmsTurnOff" -> alarmsTurnOff(model)
            "powerCutOffAlarm" -> powerCutOffAlarm(model)
            "overspeedAlarmSettings" -> overspeedAlarmSettings(model)
            "sleepUploadLocationTime" -> settingsTimeBaseRequest(model, "SZCS#ACC_OFF_FREQ=")
            "vibrationAlarmTurnOff" -> vibrationAlarmTurnOff(model)
            "remoteControlCutOffFuelAndPower" -> remoteControlCutOffFuelAndPower(model)
            "lessGprsTurnOn" -> lessGprsTurnOn(model)
            "userDefinedCommand" -> userDefinedCommand(model)
            "centerNumberDelete" -> centerNumberDelete(model)
            "sleepTime" -> settingsTimeBaseRequest(model, "SZCS#SLEEPT=")
            "arm" -> arm(model)
            "lowBatteryAlarmSettings" -> lowBatteryAlarmSettings(model)
            "remoteControlRestoreFuelAndPower" -> remoteControlRestoreFuelAndPower(model)
            "sosDeleteByNumber" -> sosDeleteByNumber(model)
            "remoteControlHornAndLights" -> remoteHornAndLights(model)
            "autoTrackContinuouslyByTime" -> autoTrackContinuouslyByTime(model)
            "displacementAlarmSettings" -> displacementAlarmSettingsGT06(model)
            "speedControlWarning" -> overspeedAlarmSettings(model)
            "automaticUpdatePositionsOnVehicleTurn" -> automaticUpdatePositionsOnVehicleTurn(model)
            "sosAlarmTurnOff" -> sosAlarmTurnOff(model)
            "sosAlarmSettings" -> sosAlarmSettings(model)
            "sosDeleteById" -> sosDeleteById(model)
            "vibrationAlarmTurnOn" -> vibrationAlarmTurnOn(model)
            "overspeedAlarmTurnOff" -> overspeedAlarmTurnOff(model)
            "autoTrackContinuouslyByDistance" -> autoTrackContinuouslyByDistance(model)
            "restartSettings" -> {
                // Builds a user command with fixed text and the main command type key, not the sub
                // key.
                val commandTypeKey = _uiState.value.commandTypeKey.value
                CommandsGenerator.makeCommandRequest(
                    CommandsGenerator.CommandType.User("CQ"),
                    model,
                    emptyList(),
                    commandTypeKey
                )
            }
            else -> null
        }
        // Logs the device type and the command inputs before deciding whether to send.
        Log.i("addCommandDevices", "deviceType " + getDevicesType(model))
        Log.i("addCommandDevices", _uiState.value.commandTypeValue.value)
        Log.i("addCommandDevices", _uiState.value.commandTypeKey.value)
        Log.i("addCommandDevices", _uiState.value.commandSubTypeKey.value)
        Log.i("addCommandDevices", _uiState.value.commandSubTypeValue.value)
        Log.i("addCommandDevices", _uiState.value.sosSettingsPhoneNumber1.value)
        Log.i("addCommandDevices", _uiState.value.sosSettingsPhoneNumber2.value)
        Log.i("addCommandDevices", _uiState.value.sosSettingsPhoneNumber3.value)
        Log.i("addCommandDevices", _uiState.value.sosDeleteByNumber.value)
        Log.i("addCommandDevices", _uiState.value.sosDeleteByIdCheckbox1.value.toString())
        Log.i("addCommandDevices", _uiState.value.sosDeleteByIdCheckbox2.value.toString())
        Log.i("addCommandDevices", _uiState.value.sosDeleteByIdCheckbox3.value.toString())
        // Sends with the device's id as text and reports success. A null request returns false so
        // the caller can try another key.
        if (request != null) {
            Log.i("SENDCOMMANDDEVICES", request.description)
            Log.i("SENDCOMMANDDEVICES", request.command)
            Log.i("SENDCOMMANDDEVICES", request.type)
            sendCommand(model.id.toString(), request)
            return true
        }
        return false
    }

    /**
     * At least one checkbox must be ticked. The ids are added in checkbox order, so ticking the
     * first and third gives ["1", "3"].
     */
    private fun sosDeleteById(model: DevicesData): CommandRequest? {
        val checkbox1 = _uiState.value.sosDeleteByIdCheckbox1.value
        val checkbox2 = _uiState.value.sosDeleteByIdCheckbox2.value
        val checkbox3 = _uiState.value.sosDeleteByIdCheckbox3.value
        val subTypeKey = _uiState.value.commandSubTypeKey.value
        if (!checkbox1 && !checkbox2 && !checkbox3) {
            showSnackBar("err", getString(contextRef, R.string.should_be_selected_1))
            return null
        }
        val list = mutableListOf<String>()
        if (checkbox1) {
            list.add("1")
        }
        if (checkbox2) {
            list.add("2")
        }
        if (checkbox3) {
            list.add("3")
        }
        val request = CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SOS(),
            model,
            list,
            subTypeKey
        )
        // Compares the generated command against a reference packet.
        Log.i(
            "SENDCOMMANDDEVICES",
            CommandsGenerator.checkHashCode(
                "787815800f00000000736f732c642c312c322c230001e2760d0a",
                request.command
            ).toString()
        )
        return request
    }

    /**
     * The number typed by the user is the only parameter. An empty number stops the command.
     */
    private fun sosDeleteByNumber(model: DevicesData): CommandRequest? {
        val number = _uiState.value.sosDeleteByNumber.value
        if (number.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val subTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SOS(),
            model,
            listOf(number),
            subTypeKey
        )
    }

    /**
     * At least one phone number is needed. Empty entries are skipped and order is kept, so "", A
     * and B give [A, B]. The non-short-circuit and still evaluates all three checks, with the same
     * result as &&.
     */
    private fun sosSettings(device: DevicesData): CommandRequest? {
        val phoneNumber1 = _uiState.value.sosSettingsPhoneNumber1.value
        val phoneNumber2 = _uiState.value.sosSettingsPhoneNumber2.value
        val phoneNumber3 = _uiState.value.sosSettingsPhoneNumber3.value
        if (phoneNumber1.isEmpty() and phoneNumber2.isEmpty() and phoneNumber3.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.limit_mobile_selected))
            return null
        }
        val phoneNumbers = mutableListOf<String>()
        if (phoneNumber1.isNotEmpty()) {
            phoneNumbers.add(phoneNumber1)
        }
        if (phoneNumber2.isNotEmpty()) {
            phoneNumbers.add(phoneNumber2)
        }
        if (phoneNumber3.isNotEmpty()) {
            phoneNumbers.add(phoneNumber3)
        }
        val commandTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SOS("a"), device, phoneNumbers, commandTypeKey
        )
    }

    /**
     * The one center number is sent as the only parameter, under the sub command key.
     */
    private fun centerNumberSettings(device: DevicesData): CommandRequest? {
        val centerNumber = _uiState.value.centerNumber.value
        if (centerNumber.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val centerNumbers = mutableListOf<String>()
        if (centerNumber.isNotEmpty()) {
            centerNumbers.add(centerNumber)
        }
        val commandTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Center("a"),
            device,
            centerNumbers,
            commandTypeKey
        )
    }

    /**
     * Delete needs no input: an empty parameter list with the "d" center type.
     */
    private fun centerNumberDelete(device: DevicesData): CommandRequest {
        val commandTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Center("d"),
            device,
            listOf(),
            commandTypeKey
        )
    }

    /**
     * The speed is required for every device type. GT06 and GT303 send it as typed, General sends
     * an empty value, and types not listed keep the typed speed.
     */
    private fun overspeedAlarmSettings(device: DevicesData): CommandRequest? {
        var speedValue = _uiState.value.overSpeedValue.value
        val overspeedTime = _uiState.value.overSpeedTime.value
        val commandSendingMethod = _uiState.value.commandSendingMethod.value
        Log.i("SENDCOMMANDDEVICES", speedValue)
        if (speedValue.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }

        when (device.getDevicesType()) {
            DevicesType.GT06, DevicesType.GT303 -> {
            }

            DevicesType.General -> {
                speedValue = ""
            }

            // Example: time "10", speed "80" and a sending method whose key maps to code C give
            // "ON,10,80,C". An unknown method label uses key "" for the code.
            DevicesType.VD50 -> {
                // VD50 expects "ON,<time>,<speed>,<sending method>"
                val sendingMethodKey = AppListDevices.sendingMethods(contextRef.get()!!)
                    .filter { it.value == commandSendingMethod }.keys.firstOrNull() ?: ""
                speedValue = "ON,$overspeedTime,$speedValue,${CommandsGenerator.platformCode(sendingMethodKey)}"
            }

        }
        // The command key is fixed, so both keys that reach this method produce the same key in
        // the request.
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.OverSpeedAlarm(speedValue),
            device,
            listOf(),
            "overspeedAlarmSettings"
        )
    }

    /**
     * Shares the overSpeedTime field as its time input, and uses the main command type key.
     * Example: prefix "SZCS#SLEEPT=" and time "30" give user command "SZCS#SLEEPT=30".
     */
    private fun settingsTimeBaseRequest(
        device: DevicesData,
        settingsType: String
    ): CommandRequest? {
        val time = _uiState.value.overSpeedTime.value
        Log.i("SENDCOMMANDDEVICES", "Time $time")
        if (time.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val commandSubTypeKey = _uiState.value.commandTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.User(settingsType + time),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun overspeedAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.OverSpeedAlarm("OFF"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun vibrationAlarmTurnOn(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Alarm("on"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun vibrationAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Alarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The displayed sending method is matched back to its key and turned into a platform code. The
     * radius and a non-empty code are both required, and the parameters are sent as [radius,
     * code].
     */
    private fun displacementAlarmSettingsGT06(device: DevicesData): CommandRequest? {
        val radius = _uiState.value.radius.value
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodCode = CommandsGenerator.platformCode(commandSendingMethod)
        if (radius.isEmpty() || commandSendingMethodCode.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (radius.isNotEmpty()) {
            params.add(radius)
        }
        if (commandSendingMethodCode.isNotEmpty()) {
            params.add(commandSendingMethodCode)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Moving("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    /**
     * Turning the alarm off needs no parameters, only the sub command key.
     */
    private fun displacementAlarmTurnOffGT06(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Moving("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The only parameter is the platform code of the chosen sending method. An empty code shows a
     * validation error.
     */
    private fun powerCutOffAlarm(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodCode = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodCode.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodCode.isNotEmpty()) {
            params.add(commandSendingMethodCode)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.PowerAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    /**
     * Off command with no parameters under the sub key.
     */
    private fun powerCutOffAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.PowerAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Same sending-method check as powerCutOffAlarm, with the battery alarm type.
     */
    private fun lowBatteryAlarmSettings(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodCode = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodCode.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodCode.isNotEmpty()) {
            params.add(commandSendingMethodCode)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.BatteryAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    /**
     * Battery alarm off needs no input.
     */
    private fun lowBatteryAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.BatteryAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Arm and disarm below take no parameters. They differ only in command type.
     */
    private fun arm(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Arm,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun disarm(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.DisArm,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The fuel and power cut and restore commands take no input and use the sub key.
     */
    private fun remoteControlCutOffFuelAndPower(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.ControlCutOffFuelAndPower,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun remoteControlRestoreFuelAndPower(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.ControlRestoreFuelAndPower,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Same sending-method check as the power and battery alarms, with the SOS alarm type.
     */
    private fun sosAlarmSettings(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodCode = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodCode.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodCode.isNotEmpty()) {
            params.add(commandSendingMethodCode)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SosAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    /**
     * SOS alarm off needs no parameters.
     */
    private fun sosAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SosAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Sends the typed text as a user command under the main command type key. Empty text is
     * rejected.
     */
    private fun userDefinedCommand(device: DevicesData): CommandRequest? {
        val userCommand = _uiState.value.userCommand.value
        if (userCommand.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val commandTypeKey = _uiState.value.commandTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.User(userCommand),
            device,
            listOf(),
            commandTypeKey
        )
    }

    /**
     * Needs no input and is keyed by the main command type key.
     */
    private fun remoteHornAndLights(device: DevicesData): CommandRequest {
        val commandTypeKey = _uiState.value.commandTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.HornAndLights,
            device,
            listOf(),
            commandTypeKey
        )
    }

    /**
     * The selected label must match a known time position, or nothing is sent. The request itself
     * carries no parameters.
     */
    private fun timezone(device: DevicesData): CommandRequest? {
        val commandTimePosition = AppListDevices.commandTimePosition(contextRef.get()!!)
            .filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandTimePosition.value
            }.keys.firstOrNull()
        Log.i("timezone", commandTimePosition ?: "")
        if (commandTimePosition.isNullOrEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val commandTypeKey = _uiState.value.commandTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.TimZone,
            device,
            listOf(),
            commandTypeKey
        )
    }

    /**
     * Single tracking needs no input and uses the sub key.
     */
    private fun singleTrack(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SingleTrack,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The distance in meters is passed inside the command type. Empty input is rejected.
     */
    private fun autoTrackContinuouslyByDistance(device: DevicesData): CommandRequest? {
        val distance = _uiState.value.distanceInMeter.value
        if (distance.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AutoTrackContinuouslyByDistance(_uiState.value.distanceInMeter.value),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The time in seconds is passed inside the command type. Empty input is rejected.
     */
    private fun autoTrackContinuouslyByTime(device: DevicesData): CommandRequest? {
        val time = _uiState.value.timeInSecond.value
        Log.i("SENDCOMMANDDEVICES", time)
        if (time.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AutoTrackContinuouslyByTime(_uiState.value.timeInSecond.value),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Stops continuous tracking; needs no input.
     */
    private fun autoTrackContinuouslyTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AutoTrackContinuouslyTurnOff,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * The turn angle in degrees is passed inside the command type. Empty input is rejected.
     */
    private fun automaticUpdatePositionsOnVehicleTurn(device: DevicesData): CommandRequest? {
        val angleInDegreeValue = _uiState.value.angleInDegree.value
        Log.i("SENDCOMMANDDEVICES", angleInDegreeValue)
        if (angleInDegreeValue.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }

        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AutomaticUpdatePositionsOnVehicleTurn(
                angleInDegreeValue
            ),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Movement alarm on and off need no input and use the sub key.
     */
    private fun movementAlarmTurnOn(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.MovementAlarmTurnOn,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun movementAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.MovementAlarmTurnOff,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    /**
     * Needs no input and uses the sub key.
     */
    private fun lessGprsTurnOn(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.LessGprs("on"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }


    private fun gpsTurnOn(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Gps("on"),
            model,
            mutableListOf(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun gpsTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Gps("off"),
            model,
            mutableListOf(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun gprsTurnOn(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Gprs("on"),
            model,
            mutableListOf(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun gprsTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Gprs("off"),
            model,
            mutableListOf(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    /**
     * Needs no input. The sub key comes straight from state.
     */
    private fun lessGprsTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.LessGprs("off"),
            model,
            emptyList(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun shockAlarmTurnOn(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.ShockAlarm,
            model,
            emptyList(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun shockAlarmTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.ShockAlarm,
            model,
            emptyList(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    /**
     * Uses the main command type key, unlike most no-input commands.
     */
    private fun alarmsTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AlarmsTurnOff,
            model,
            emptyList(),
            _uiState.value.commandTypeKey.value
        )
    }

    /**
     * Runs on IO. Each result of the command request is passed to the send collector.
     */
    private fun sendCommand(idDevice: String, body: CommandRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.command(idDevice, body).collect(DevicesOptionViewModelSendCommandClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Pages are fetched for the given device id with no starting page and 25 per page. The user id
     * is only logged.
     */
    fun getDefaultDevicesConfiguration(deviceId: String): Flow<PagingData<DevicesConfigurationData>> {
        Log.i("getDefaultDevicesConfiguration", _uiState.value.userId.toString())
        return devicesRepository.getPaginationDevicesConfig(
            id = deviceId,
            orderBy = null,
            orderType = null,
            page = null,
            perPage = "25"
        ).cachedIn(viewModelScope)
    }

    /**
     * Asks the repository to send the device's configuration. Results go to the configuration
     * collector.
     */
    fun sendConfiguration(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.sendConfiguration(deviceId).collect(DevicesOptionViewModelSendConfigurationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    /**
     * Finds the service type whose id text equals the given id. With no match the price is 0. The
     * amount is computed with the stored perUnitPrice, or 1 when no user or price is stored.
     */
    fun onUpdateDevicePrice(id: String) {
        viewModelScope.launch {
            val user = dataStoreController.userModel().first()
            val perUnitPrice = user?.perUnitPrice ?: 1
            val listDevicesServiceType = _uiState.value.listDevicesServiceType
            val price: Int =
                listDevicesServiceType.find { it.id.toString() == id }?.price ?: 0

            _uiState.value.devicePrice.value = price.getAmount(perUnitPrice)
        }
    }

    /**
     * Non-numeric input is ignored, so the last valid amount stays. Typing "120" stores 120, then
     * "12a" leaves 120.
     */
    fun onUpdateWalletAmount(value: String) {
        value.toLongOrNull()?.also {
            _uiState.value.amountOfCharge.value = it
        }
    }

    companion object {
        private const val TAG = "DevicesOptionViewModel"
    }
}
