package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The device's fields, pre-filled from the device: the editable ones first, then what the server decides
internal class EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val state = uiState.value
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Field(stringResource(R.string.name), state.deviceName, false, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x1x1x1x1)
            Field(stringResource(R.string.mobile_number), state.deviceSimCart, false, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x2x1x1x1)
            Field(stringResource(R.string.plaque), state.devicePlaque, false, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x3x1x1x1)
            Field(stringResource(R.string.imei), state.deviceImei, false, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x4x1x1x1)
            if (state.devicesHaveSerial.value) {
                Field(stringResource(R.string.serial), state.deviceSerial, false, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x5x1x1x1)
            }
            Info(stringResource(R.string.device), state.devicesType.value)
            Info(stringResource(R.string.service_type), state.devicesServiceName.value)
            Info(stringResource(R.string.activated_at), state.devicesActivationTime.value)
            Info(stringResource(R.string.expiration_time), state.devicesExpirationTime.value)
            Field(stringResource(R.string.username), state.username, true, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x10x1x1x1)
            Field(stringResource(R.string.group_name), state.groupName, true, EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x11x1x1x1)
        }
    }

    @Composable
    private fun Field(title: String, value: MutableState<String>, readOnly: Boolean, onValueChange: (String) -> Unit) {
        Text(text = title, color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            singleLine = true,
            readOnly = readOnly,
            onValueChange = onValueChange
        )
        Spacer(modifier = Modifier.height(10.dp))
    }

    @Composable
    private fun Info(title: String, value: String) {
        Text(text = "$title: $value", color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(10.dp))
    }
}
