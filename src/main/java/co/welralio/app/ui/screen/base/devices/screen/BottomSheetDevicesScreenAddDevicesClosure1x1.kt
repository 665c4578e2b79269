package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// The form of the add-device sheet: owner, device type, service, price and the device's fields
internal class BottomSheetDevicesScreenAddDevicesClosure1x1(
    private val uiState: DevicesFragmentUiState,
    private val viewModel: DevicesFragmentViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
            Text(
                text = stringResource(R.string.add_new_device),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            DevicesDropDown(stringResource(R.string.user), uiState.subUserName, uiState.listSubUserResult.map { it.username.toString() }) { index ->
                uiState.subUserName.value = uiState.listSubUserResult[index].username.toString()
                uiState.idSubUser.value = uiState.listSubUserResult[index].id.toString()
            }
            DevicesDropDown(stringResource(R.string.device_type), uiState.devicesTypeForAddDevicesScreen, AppListDevices.devicesTypes.values.toList()) { index ->
                uiState.devicesTypeForAddDevicesScreen.value = AppListDevices.devicesTypes.values.elementAt(index)
                viewModel.getDevicesDetails(AppListDevices.devicesTypes.keys.elementAt(index))
            }
            DevicesDropDown(stringResource(R.string.service_type), uiState.devicesServiceName, uiState.listDetailDevicesServiceType.values.toList()) { index ->
                uiState.devicesServiceName.value = uiState.listDetailDevicesServiceType.values.elementAt(index)
                viewModel.onUpdateDevicePrice(uiState.listDetailDevicesServiceType.keys.elementAt(index))
            }
            Text(
                text = stringResource(R.string.device_price_formatter, uiState.devicePrice.value),
                modifier = Modifier.padding(vertical = 5.dp)
            )
            DevicesTextField(stringResource(R.string.name), uiState.deviceName)
            DevicesTextField(stringResource(R.string.imei), uiState.devicesImei, KeyboardType.Number)
            DevicesTextField(stringResource(R.string.sim_card_number), uiState.devicesSimCartNumber, KeyboardType.Phone)
            DevicesTextField(stringResource(R.string.plaque), uiState.devicesPlaque)
            if (uiState.devicesHaveSerial.value) {
                DevicesTextField(stringResource(R.string.serial), uiState.devicesSerial)
            }
        }
    }
}
