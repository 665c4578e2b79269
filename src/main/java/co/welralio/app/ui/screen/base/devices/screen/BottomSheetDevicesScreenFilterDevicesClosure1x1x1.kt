package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState

// The fields of the filter sheet: type, activation, expiry, date range and the sub-users' devices
internal class BottomSheetDevicesScreenFilterDevicesClosure1x1x1(
    private val uiState: DevicesFragmentUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
            Text(
                text = stringResource(R.string.filter_devices_text),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            DevicesDropDown(stringResource(R.string.device_type), uiState.devicesTypeForFilterScreen, AppListDevices.devicesTypes.values.toList()) {
                uiState.devicesTypeForFilterScreen.value = AppListDevices.devicesTypes.values.elementAt(it)
            }
            val activation = AppListDevices.activationType(context).values.toList()
            DevicesDropDown(stringResource(R.string.activation_type), uiState.activationType, activation) {
                uiState.activationType.value = activation[it]
            }
            val expiration = AppListDevices.expirationType(context).values.toList()
            DevicesDropDown(stringResource(R.string.expiration_type), uiState.expirationType, expiration) {
                uiState.expirationType.value = expiration[it]
            }
            val timeRange = AppListDevices.timeRangeType(context).values.toList()
            DevicesDropDown(stringResource(R.string.date_type), uiState.timeRangeType, timeRange) {
                uiState.timeRangeType.value = timeRange[it]
            }
            DevicesTextField(stringResource(R.string.from_date), uiState.defaultFromDateText)
            DevicesTextField(stringResource(R.string.to_date), uiState.defaultToDateText)
            AppSimpleCheckBox(
                modifier = Modifier.padding(vertical = 5.dp),
                label = stringResource(R.string.list_devices_subuser),
                checkedState = uiState.checkedDevicesSubUserFilterScreen
            ) { uiState.checkedDevicesSubUserFilterScreen.value = it }
        }
    }
}
