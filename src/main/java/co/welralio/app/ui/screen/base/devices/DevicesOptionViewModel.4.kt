package co.welralio.app.ui.screen.base.devices

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DevicesOptionViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val devicesRepository: RemoteDevicesRepository,
    private val userRepository: RemoteUserRepository,
    internal val dataStoreController: DataStoreController
) : ViewModel() {

    internal val _uiState = MutableStateFlow(DevicesOptionUiState())


    internal suspend fun callPayments(
        context: Context,
        deviceId: Int?,
        type: DevicesDetailsServiceTypes
    ) {
        // Missing price, device id or plan name fall back to fixed defaults
        userRepository.paymentsRenew(
            userId = dataStoreController.userModel().first()?.id.toString(),
            devicePrice = type.price ?: 55,
            deviceId = deviceId ?: -1,
            typeName = type.name ?: "1_year"
        ).collect(DevicesOptionViewModelCallPaymentsClosure2(context, this))

    }

    fun renewDevices() {
        val serviceValue = AppListDevices.serviceTypePersianTranslate(contextRef.get()!!)
            .filter { it.value == _uiState.value.devicesServiceName.value }
            .keys.firstOrNull()

        if (!serviceValue.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.renewDevices(
                    deviceId = _uiState.value.deviceModel?.id.toString(),
                    serviceValue = serviceValue
                ).collect(DevicesOptionViewModelRenewDevicesClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )


    }

    fun sellAndTransferDevice() {
        if (_uiState.value.idSubUser.value.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.sellAndTransferDevices(
                    deviceId = _uiState.value.deviceModel?.id.toString(),
                    name = _uiState.value.idSubUser.value
                ).collect(DevicesOptionViewModelSellAndTransferDeviceClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )

    }

    fun changeGroupDevice() {
        if (_uiState.value.groupId.value.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.changeGroupDevice(
                    deviceId = _uiState.value.deviceModel?.id.toString(),
                    groupId = _uiState.value.groupId.value
                ).collect(DevicesOptionViewModelChangeGroupDeviceClosure1x1(this@DevicesOptionViewModel))
            }
        } else showSnackBar(
            "0", getString(
                contextRef, R.string.validation_error
            )
        )

    }

    fun editDevices(
        overrideEdit: Boolean = false,
        devicesModelOverride: DevicesData? = null,
        callBack: (Boolean) -> Unit = DevicesOptionViewModelEditDevicesClosure
    ) {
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
        val deviceSerial =
            if (overrideEdit && devicesModelOverride != null) devicesModelOverride.serial ?: "" else _uiState.value.deviceSerial.value
        if (deviceId.toString().isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                devicesRepository.editDevice(
                    deviceId = deviceId.toString(),
                    deviceName = deviceName,
                    deviceType = deviceType,
                    deviceImei = deviceImei,
                    deviceSerial = deviceSerial,
                    deviceSimCart = deviceSimCart,
                    devicePlaque = devicePlaque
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


}
