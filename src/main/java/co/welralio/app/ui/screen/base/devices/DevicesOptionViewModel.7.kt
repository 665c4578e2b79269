package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesType
import co.welralio.app.data.model.devices.getDevicesType
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.utils.generator.CommandsGenerator
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

class DevicesOptionViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(DevicesOptionUiState())
    private val contextRef: WeakReference<Context>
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

    private fun centerNumberDelete(device: DevicesData): CommandRequest {
        val commandTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Center("d"),
            device,
            listOf(),
            commandTypeKey
        )
    }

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

            DevicesType.VD50 -> {
                // VD50 expects "ON,<time>,<speed>,<sending method>"
                speedValue = "ON,$overspeedTime,$speedValue,$commandSendingMethod"
            }

        }
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.OverSpeedAlarm(speedValue),
            device,
            listOf(),
            "overspeedAlarmSettings"
        )
    }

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

    private fun displacementAlarmSettingsGT06(device: DevicesData): CommandRequest? {
        val radius = _uiState.value.radius.value
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodKee = CommandsGenerator.platformCode(commandSendingMethod)
        if (radius.isEmpty() || commandSendingMethodKee.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (radius.isNotEmpty()) {
            params.add(radius)
        }
        if (commandSendingMethodKee.isNotEmpty()) {
            params.add(commandSendingMethodKee)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Moving("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    private fun displacementAlarmTurnOffGT06(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.Moving("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun powerCutOffAlarm(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodKee = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodKee.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodKee.isNotEmpty()) {
            params.add(commandSendingMethodKee)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.PowerAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    private fun powerCutOffAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.PowerAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

    private fun lowBatteryAlarmSettings(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodKee = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodKee.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodKee.isNotEmpty()) {
            params.add(commandSendingMethodKee)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.BatteryAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    private fun lowBatteryAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.BatteryAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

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

    private fun sosAlarmSettings(device: DevicesData): CommandRequest? {
        val commandSendingMethod: String =
            AppListDevices.sendingMethods(contextRef.get()!!).filter { item: Map.Entry<String, String> ->
                item.value == _uiState.value.commandSendingMethod.value
            }.keys.firstOrNull() ?: ""
        val commandSendingMethodKee = CommandsGenerator.platformCode(commandSendingMethod)
        if (commandSendingMethodKee.isEmpty()) {
            showSnackBar("error", getString(contextRef, R.string.validation_error))
            return null
        }
        val params = mutableListOf<String>()
        if (commandSendingMethodKee.isNotEmpty()) {
            params.add(commandSendingMethodKee)
        }
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SosAlarm("on"),
            device,
            params,
            commandSubTypeKey
        )
    }

    private fun sosAlarmTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SosAlarm("off"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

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

    private fun remoteHornAndLights(device: DevicesData): CommandRequest {
        val commandTypeKey = _uiState.value.commandTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.HornAndLights,
            device,
            listOf(),
            commandTypeKey
        )
    }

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

    private fun singleTrack(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.SingleTrack,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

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

    private fun autoTrackContinuouslyTurnOff(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value

        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.AutoTrackContinuouslyTurnOff,
            device,
            listOf(),
            commandSubTypeKey
        )
    }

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

    private fun lessGprsTurnOn(device: DevicesData): CommandRequest {
        val commandSubTypeKey = _uiState.value.commandSubTypeKey.value
        return CommandsGenerator.makeCommandRequest(
            CommandsGenerator.CommandType.LessGprs("on"),
            device,
            listOf(),
            commandSubTypeKey
        )
    }

}
