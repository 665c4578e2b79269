package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import java.util.concurrent.atomic.AtomicReference

/**
 * A device of the Devices tab: its name, type, IMEI and expiry; a tap (or its options button) opens its options,
 * the fuel buttons open the confirmation dialog of the cut / restore command.
 */
@Composable
fun CardDevices(devices: DevicesData, uiState: DevicesFragmentUiState, viewModel: DevicesFragmentViewModel) {
    val openDialog = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val turnOn = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = DevicesComponentCardDevicesClosure2x1x1x1x3x1(uiState, devices, viewModel))
                ) {
                    Text(text = devices.name.orEmpty(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    Text(text = devices.deviceType?.name.orEmpty(), style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                    Text(text = stringResource(R.string.imei) + ": " + devices.imei.orEmpty(), style = MaterialTheme.typography.bodySmall)
                    Text(text = stringResource(R.string.expiration) + ": " + devices.expiration.orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
                IconButton(onClick = DevicesComponentCardDevicesClosure2x1x2x1(uiState, devices, viewModel)) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.options))
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                OutlinedButton(
                    onClick = DevicesComponentCardDevicesClosure2x1x1x2x3(uiState, openDialog, turnOn),
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(R.string.remoteControlCutOffFuelAndPower), style = MaterialTheme.typography.labelSmall)
                }
                OutlinedButton(
                    onClick = DevicesComponentCardDevicesClosure2x1x1x2x1(uiState, openDialog, turnOn),
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(R.string.remoteControlRestoreFuelAndPower), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
    if (openDialog.get()!!.value) {
        OpenDialogWidget(openDialog.get()!!, uiState, viewModel, LocalContext.current, devices, turnOn.get()!!.value)
    }
}

/**
 * The confirmation of a fuel command: it shows the generated code, which the user types again before the command
 * ([turnOn]: restore, else cut) is sent.
 */
@Composable
fun OpenDialogWidget(
    openDialog: MutableState<Boolean>,
    uiState: DevicesFragmentUiState,
    viewModel: DevicesFragmentViewModel,
    context: Context,
    devices: DevicesData,
    turnOn: Boolean
) {
    val confirmPassword = AtomicReference<MutableState<String>?>(remember { mutableStateOf("") })
    val closeClick = { openDialog.value = false }
    CustomArcShapeDialog(
        type = "info",
        height = 300.dp,
        body = {
            Column(modifier = Modifier.padding(15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(
                        R.string.send_command_device_formatter,
                        stringResource(if (turnOn) R.string.remoteControlRestoreFuelAndPower else R.string.remoteControlCutOffFuelAndPower)
                    ),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(text = uiState.generatePassword.value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                OutlinedTextField(
                    value = confirmPassword.get()!!.value,
                    onValueChange = DevicesComponentOpenDialogWidgetClosure1x1x1x1x3x1x1(confirmPassword),
                    label = { Text(stringResource(R.string.confirmation_code)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Row(modifier = Modifier.padding(top = 10.dp)) {
                    Button(
                        onClick = DevicesComponentOpenDialogWidgetClosure1x1x1x1x4x1x1(confirmPassword, openDialog),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Gray),
                        modifier = Modifier.weight(1f)
                    ) { ComposableSingletonsDevicesComponentKt.lambda_1(this) }
                    Spacer(modifier = Modifier.width(5.dp))
                    Button(
                        onClick = DevicesComponentOpenDialogWidgetClosure1x1x1x1x4x1x2(viewModel, context, devices, turnOn, confirmPassword, openDialog),
                        colors = ButtonDefaults.buttonColors(containerColor = appPrimaryLightColor),
                        modifier = Modifier.weight(1f)
                    ) { ComposableSingletonsDevicesComponentKt.lambda_2(this) }
                }
            }
        },
        onClick = DevicesComponentOpenDialogWidgetClosure1x2x1(closeClick)
    )
}
