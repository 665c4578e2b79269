package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesType
import co.welralio.app.data.model.devices.getDevicesType
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/** The commands a device of this protocol takes (key -> label); other devices get the GT06 list. */
internal fun commandTypes(context: Context, device: DevicesData?): Map<String, String> = when (device?.getDevicesType()) {
    DevicesType.GT303 -> AppListDevices.commandTypeGt303(context)
    DevicesType.VD50 -> AppListDevices.commandTypeVD50(context)
    else -> AppListDevices.commandTypeGt06(context)
}

/** The sub-commands of the command [key] (key -> label), or none. */
internal fun commandSubTypes(context: Context, key: String, device: DevicesData?): Map<String, String> = when (key) {
    "k1" -> AppListDevices.commandSubTypeOfEmergencyNumberGT06(context)
    "k2" -> AppListDevices.commandSubTypeOfCentralNumbersGT06(context)
    "overspeedAlarmSettings" -> if (device?.getDevicesType() == DevicesType.GT303) emptyMap()
    else AppListDevices.commandSubTypeOfUnauthorizedSpeedWarningGT06(context)
    "k4" -> AppListDevices.commandSubTypeOfShakingWarning(context)
    "k5" -> AppListDevices.commandSubTypeOfTransferWarningGt06(context)
    "k6" -> AppListDevices.commandSubTypeOfPowerOutageWarning(context)
    "k7" -> AppListDevices.commandSubTypeOfWeakBatteryWarning(context)
    "arm" -> AppListDevices.commandSubTypeOfArmAndDisarm(context)
    "remote" -> AppListDevices.commandSubTypeOfRemoteControl(context)
    "k10" -> AppListDevices.commandSubTypeOfEmergencyWarning(context)
    "TRACING_KEY" -> AppListDevices.commandTracing(context)
    "TRANSFER_WARNING_GT303_KEY" -> AppListDevices.commandSubTypeOfTransferWarningGt303(context)
    "LESS_GPRS_SETTINGS_KEYk3" -> AppListDevices.commandLessGPRS(context)
    "SHOCK_WARNING_KEYk4" -> AppListDevices.commandShockWarning(context)
    "disconnectRelay" -> AppListDevices.commandSubTypeDisconnectRelay(context)
    "speedControlWarning" -> AppListDevices.commandSubTypeSpeedControlWarning(context)
    else -> emptyMap()
}

@Composable
fun CommandDeviceScreen(
    receivedType: String,
    devicesModel: DevicesData?,
    viewModel: DevicesOptionViewModel = viewModel()
) {
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val context = LocalContext.current
    val types = remember(devicesModel?.id) { commandTypes(context, devicesModel).toList() }
    if (uiState.showCommandBottomSheet.value && devicesModel != null) {
        BottomSheetCommand(viewModel, uiState, devicesModel)
    }
    Scaffold(containerColor = Color.White) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { CommandDeviceScreenCommandDeviceScreenClosure4x1x1x1(devicesModel)(this) }
                items(types) { (key, value) ->
                    Card(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = CommandDeviceScreenCommandDeviceScreenClosure4x1x1x2x1(value, key, viewModel, uiStateHolder)),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Text(text = value, modifier = Modifier.padding(15.dp), fontSize = 16.sp)
                    }
                }
            }
            SnackbarHost(
                hostState = viewModel.snackBarHostState, modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { CommandDeviceScreenCommandDeviceScreenClosure3x1x2(uiStateHolder)(it) }
            )
        }
    }
}

@Composable
internal fun TopBar(title: String) {
    Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 10.dp))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetCommand(viewModel: DevicesOptionViewModel, uiState: DevicesOptionUiState, deviceModel: DevicesData) {
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x1(viewModel),
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(15.dp).verticalScroll(rememberScrollState())) {
            Text(text = uiState.commandTypeValue.value, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            val subTypes = commandSubTypes(context, uiState.commandTypeKey.value, deviceModel)
            Choices(subTypes, uiState.commandSubTypeValue) { key, _ -> uiState.commandSubTypeKey.value = key }
            CommandFields(uiState.commandSubTypeKey.value.ifEmpty { uiState.commandTypeKey.value }, uiState)
            Row(modifier = Modifier.fillMaxWidth().padding(top = 15.dp)) {
                Button(
                    onClick = CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x1(viewModel),
                    modifier = Modifier.weight(2f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Gray)
                ) { Text(text = stringResource(R.string.cancel), color = Color.White, style = MaterialTheme.typography.bodyLarge) }
                Spacer(modifier = Modifier.width(5.dp))
                Button(
                    onClick = CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x2(viewModel, deviceModel),
                    modifier = Modifier.weight(3f),
                    colors = ButtonDefaults.buttonColors(containerColor = uiState.commandButtonBackgroundColor.value)
                ) { CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x3(uiState)(this) }
            }
        }
    }
}

/** One choice among [options] (key -> label); [selected] holds the chosen label. */
@Composable
private fun Choices(options: Map<String, String>, selected: MutableState<String>, onPick: (String, String) -> Unit = { _, _ -> }) {
    options.forEach { (key, value) ->
        val pick = {
            selected.value = value
            onPick(key, value)
        }
        Row(
            modifier = Modifier.fillMaxWidth().selectable(selected = selected.value == value, onClick = pick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = selected.value == value, onClick = pick)
            Text(text = value)
        }
    }
}

@Composable
private fun Field(label: String, state: MutableState<String>, keyboardType: KeyboardType = KeyboardType.Text) {
    Text(text = label, modifier = Modifier.padding(top = 8.dp))
    AppPrimaryBasicTextField(value = state, singleLine = true, keyboardType = keyboardType, onValueChange = { state.value = it })
}

/** The values the command [key] needs, in the fields the view model reads for it. */
@Composable
private fun CommandFields(key: String, uiState: DevicesOptionUiState) {
    val context = LocalContext.current
    val phone = stringResource(R.string.mobile_number)
    when (key) {
        "sosSettings" -> listOf(uiState.sosSettingsPhoneNumber1, uiState.sosSettingsPhoneNumber2, uiState.sosSettingsPhoneNumber3)
            .forEachIndexed { i, state -> Field("$phone ${i + 1}", state, KeyboardType.Phone) }
        "sosDeleteByNumber" -> Field(phone, uiState.sosDeleteByNumber, KeyboardType.Phone)
        "sosDeleteById" -> listOf(uiState.sosDeleteByIdCheckbox1, uiState.sosDeleteByIdCheckbox2, uiState.sosDeleteByIdCheckbox3)
            .forEachIndexed { i, state -> AppSimpleCheckBox(label = "$phone ${i + 1}", checkedState = state, onCheckedChange = { state.value = it }) }
        "centerNumberSettings" -> Field(phone, uiState.centerNumber, KeyboardType.Phone)
        "overspeedAlarmSettings", "settingSpeedControlWarningKey", "speedControlWarning" -> {
            Field(stringResource(R.string.speed), uiState.overSpeedValue, KeyboardType.Number)
            Field(stringResource(R.string.time), uiState.overSpeedTime, KeyboardType.Number)
            Choices(AppListDevices.sendingMethodUnauthorizedSpeedWarning(context), uiState.commandSendingMethod)
        }
        "displacementAlarmSettings" -> {
            Field(stringResource(R.string.radius), uiState.radius, KeyboardType.Number)
            Choices(AppListDevices.sendingMethods(context), uiState.commandSendingMethod)
        }
        "vibrationAlarmTurnOn", "powerCutOffAlarm", "lowBatteryAlarmSettings", "sosAlarmSettings" ->
            Choices(AppListDevices.sendingMethods(context), uiState.commandSendingMethod)
        "userDefinedCommand" -> Field(stringResource(R.string.userDefinedCommand), uiState.userCommand)
        "timezone" -> Choices(AppListDevices.commandTimePosition(context), uiState.commandTimePosition)
        "autoTrackContinuouslyByDistance" -> Field(stringResource(R.string.distance), uiState.distanceInMeter, KeyboardType.Number)
        "autoTrackContinuouslyByTime" -> Field(stringResource(R.string.time), uiState.timeInSecond, KeyboardType.Number)
        "automaticUpdatePositionsOnVehicleTurn" -> Field(stringResource(R.string.angle), uiState.angleInDegree, KeyboardType.Number)
        "sendsSettings", "hbtSettings", "sleepTime", "sleepUploadLocationTime" ->
            Field(stringResource(R.string.time), uiState.overSpeedTime, KeyboardType.Number)
    }
}
