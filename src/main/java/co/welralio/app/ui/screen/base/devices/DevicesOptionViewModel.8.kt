package co.welralio.app.ui.screen.base.devices

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.profile.getAmount
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.utils.generator.CommandsGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DevicesOptionViewModel(private val devicesRepository: RemoteDevicesRepository) : ViewModel() {
    internal val _uiState =
        MutableStateFlow(DevicesOptionUiState())

    internal val dataStoreController = DataStoreController

    val uiState = _uiState.asStateFlow()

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

    private fun movementAlarmTurnOn(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.MovementAlarm("on"),
            model,
            mutableListOf(),
            _uiState.value.commandSubTypeKey.value
        )
    }

    private fun movementAlarmTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.MovementAlarm("off"),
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

    private fun alarmsTurnOff(model: DevicesData): CommandRequest {
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AlarmsTurnOff,
            model,
            emptyList(),
            _uiState.value.commandTypeKey.value
        )
    }

    private fun sendCommand(idDevice: String, body: CommandRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.command(idDevice, body).collect(DevicesOptionViewModelSendCommandClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun getDefaultDevicesConfiguration(deviceId: String): Flow<PagingData<DevicesConfigurationData>> {
        Log.i("getDefaultDevicesConfiguration", _uiState.value.userId.toString())
        return devicesRepository.getPaginationDevicesConfig(
            deviceId = deviceId,
            search = null,
            isActive = null,
            page = null,
            perPage = "25"
        ).cachedIn(viewModelScope)
    }

    fun sendConfiguration(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.sendConfiguration(deviceId).collect(DevicesOptionViewModelSendConfigurationClosure1x1(this@DevicesOptionViewModel))
        }
    }

    fun onUpdateDevicePrice(id: String) {
        viewModelScope.launch {
            val user = dataStoreController.userModel().first()
            val perUnitPrice = user?.perUnitPrice ?: 1
            val listDevicesServiceType = _uiState.value.listDevicesServiceType
            val price: Int =
                listDevicesServiceType.find { it.id.toString() == id }?.price ?: 0

            _uiState.value.devicePrice.value = getAmount(price, perUnitPrice)
        }
    }

    fun onUpdateWalletAmount(value: String) {
        value.toLongOrNull()?.also {
            _uiState.value.amountOfCharge.value = it
        }
    }

    companion object

}

data class DevicesOptionUiState(
    val search: String = "",
    val phoneMessage: Boolean = false,
    val devicePrice: MutableState<Int> = mutableStateOf(0),
    val passwordMessage: Boolean = false,
    val commandSubTypeKey: MutableState<String?> = mutableStateOf(null),
    val userId: Int? = null,
    val stateCommand: MutableState<DeviceCommand?> = mutableStateOf(null),
    val selectedDeviceForPrice: String = "",
    val amountOfCharge: MutableState<Long> = mutableStateOf(0),
    val listDevicesType: List<DevicesTypeData> = listOf(),
    val listDevicesServiceType: List<DevicesDetailsServiceTypes> = mutableListOf(),
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val commandTypeKey: MutableState<String?> = mutableStateOf(null),
)
