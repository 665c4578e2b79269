package co.welralio.app.ui.screen.base.devices

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.group.GroupDevicesModel
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get

class DevicesOptionViewModel(context: Context) : ViewModel() {

    internal val contextRef: WeakReference<Context> = WeakReference(context)
    internal val _uiState = MutableStateFlow(DevicesOptionUiState())
    private val devicesRepository: RemoteDevicesRepository = get(RemoteDevicesRepository::class.java)
    private val userRepository: RemoteUserRepository = get(RemoteUserRepository::class.java)
    val snackBarHostState = SnackbarHostState()


    fun getDevicesDetails(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.getDevicesDetails(name)
                .collect(DevicesOptionViewModelGetDevicesDetailsClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun getSubUser() {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.subUser(_uiState.value.userId.toString())
                .collect(DevicesOptionViewModelGetSubUserClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun showSnackBar(status: String, message: String) {
        _uiState.update {
            it.copy(status = status, message = message)
        }
        viewModelScope.launch { snackBarHostState.showSnackbar(message = "") }
    }

    fun groupDevices(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.groupDevices(_uiState.value.userId.toString())
                .collect(DevicesOptionViewModelGroupDevicesClosure1x1(this@DevicesOptionViewModel))
        }
    }

    // Maps each group id to its translated title.
    internal fun successResultDevices(response: GroupDevicesModel) {
        viewModelScope.launch {
            _uiState.update { devicesOptionUiState ->
                var hashMap = response.result.associate { devices ->
                    devices.id.toString() to AppTranslate.appTranslateDefaultTitle(contextRef.get()!!,
                        devices.name.toString()
                    )
                }
                devicesOptionUiState.copy(devices = hashMap.toMutableMap())
            }
        }

    }


    fun paymentsRenew(context: Context, device: DevicesData) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.getDevicesDetails(device.deviceType?.name.orEmpty())
                .collect(DevicesOptionViewModelPaymentsRenewClosure1x1(this@DevicesOptionViewModel, context, device))
        }
    }
}
