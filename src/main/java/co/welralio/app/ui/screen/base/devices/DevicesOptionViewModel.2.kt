package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.profile.getRawAmount
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.calender.CalendarController
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicesOptionViewModel(
    context: Context,
    internal val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository,
) : ViewModel() {

    internal val contextRef: WeakReference<Context> = WeakReference(context)

    internal val _uiState = MutableStateFlow(DevicesOptionUiState())


    fun getUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {

            // A missing stored user still requests the profile, with the id "null"
            val userId = dataStoreController.userModel().first()?.id.toString()
            userRepository.getProfile(userId = userId).apply {
                collect(DevicesOptionViewModelGetUserProfileClosure1x1(this@DevicesOptionViewModel))
            }
        }
    }

    internal fun successResultProfile(profileModel: ProfileModel) {
        viewModelScope.launch(Dispatchers.IO) {
            async(
                block = DevicesOptionViewModelSuccessResultProfileClosure1x1(this@DevicesOptionViewModel, profileModel)
            ).await()
        }
    }

    fun chargeWallet(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreController.userModel().firstOrNull()?.let { user ->
                val amount = getRawAmount(
                    _uiState.value.amountOfCharge.value.toLong(),
                    user.perUnitPrice ?: 1
                ).toString()
                val userId = user.id.toString()
                userRepository.chargeWallet(
                    userId = userId,
                    amount = amount
                ).apply {
                    collect(DevicesOptionViewModelChargeWalletClosure1x1(context, this@DevicesOptionViewModel))
                }
            }
        }
    }


    internal fun primaryRequestAndInitialize(deviceModel: DevicesData, type: String) {

        if (type == "Renew") {
            getDevicesDetails(_uiState.value.deviceModel?.deviceType?.name.toString())
            _uiState.value.devicesType.value =
                AppListDevices.devicesTypes.filter { it.key == deviceModel.deviceType?.name.orEmpty() }.values.firstOrNull()
                    .toString()

        }

        if (type == "ChangeGroup") {
            _uiState.value.groupName.value = AppTranslate.appTranslateDefaultTitle(
                contextRef.get()!!, deviceModel.group?.name.toString()
            )
            _uiState.value.groupId.value = deviceModel.group?.id.toString()
            groupDevices(deviceId = deviceModel.id.toString())

        }
        if (type == "Edit") {
            Log.i("SADSADASXZVVBZXCC", deviceModel.expiredAt ?: "N")


            _uiState.value.username.value = deviceModel.user?.name ?: ""
            _uiState.value.devicesActivationTime.value =
                CalendarController.gregorianToPersian(isoDate = deviceModel.activatedAt ?: "", dateTimeJalaliIsNeed = true)
            _uiState.value.devicesExpirationTime.value =
                CalendarController.gregorianToPersian(isoDate = deviceModel.expiration ?: "", dateTimeJalaliIsNeed = true)
            _uiState.value.groupName.value = AppTranslate.appTranslateDefaultTitle(
                contextRef.get()!!, deviceModel.group?.name.orEmpty()
            )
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
            _uiState.value.devicesTransactionTypeIcon.value =
                AppListDevices.deviceTransportationType(contextRef.get()!!)
                    .filter { it.key == deviceModel.icon.toString() }.keys.firstOrNull()
                    .orEmpty()
            deviceModel.serial?.let {
                _uiState.value.devicesHaveSerial.value = true
                _uiState.value.deviceSerial.value = it ?: ""
            }

        }
        if (type == "Fence") {
            _uiState.update {
                it.copy(
                    geofences = deviceModel.geofences.toMutableList()
                )
            }
            getGeoFenceDevice()
        }


    }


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

}
