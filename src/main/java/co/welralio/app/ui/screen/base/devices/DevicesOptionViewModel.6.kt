package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.getDevicesType
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.generator.CommandsGenerator
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DevicesOptionViewModel(
    private val devicesRepository: RemoteDevicesRepository,
    context: Context,
) : ViewModel() {

    internal val contextRef: WeakReference<Context> = WeakReference(context)
    internal val _uiState = MutableStateFlow(DevicesOptionUiState())

    fun addReminder(idDevices: String) {
        val name = _uiState.value.reminderName.value
        val description = _uiState.value.reminderDescription.value
        val distance = _uiState.value.reminderDistance.value
        val date = CalendarController.persianToGregorian(_uiState.value.reminderDate.value)
        if (name.isEmpty() || description.isEmpty() || distance.isEmpty() && date.isEmpty()) {
            showSnackBar("err", getString(contextRef, R.string.validation_error))
            return
        }
        val type = if (_uiState.value.reminderTypeSelectable.value == 1) "distance" else "date"
        val reminderDistance = if (_uiState.value.reminderTypeSelectable.value == 1) distance else null
        val reminderDate = if (_uiState.value.reminderTypeSelectable.value == 1) null else "$date:00"
        val model = DevicesAddReminderRequest(name, description, reminderDate, type, reminderDistance)
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.devicesAddReminder(idDevices, model)
                .collect(DevicesOptionViewModelAddReminderClosure1x1(this@DevicesOptionViewModel))
        }
    }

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
        if (!addCommandDevices(_uiState.value.commandSubTypeKey.value, model)) {
            addCommandDevices(_uiState.value.commandTypeKey.value, model)
        }
    }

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
            "movementAlarmTurnOn" -> overspeedAlarmSettings(model)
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
        if (request != null) {
            Log.i("SENDCOMMANDDEVICES", request.description)
            Log.i("SENDCOMMANDDEVICES", request.command)
            Log.i("SENDCOMMANDDEVICES", request.type)
            sendCommand(model.id.toString(), request)
            return true
        }
        return false
    }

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
}
