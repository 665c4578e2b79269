package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

// The service types of the device type to renew for, and the price of the chosen one
internal class RenewDeviceScreenRenewDeviceScreenClosure2x1x1x2(
    private val uiState: State<DevicesOptionUiState>,
    private val viewModel: DevicesOptionViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val state = uiState.value
        Column(modifier = Modifier.fillMaxWidth()) {
            OptionChoice(
                title = stringResource(R.string.service_type),
                selectedItem = state.devicesServiceName,
                list = state.listDetailDevicesServiceType,
                onItemSelected = { viewModel.onUpdateDevicePrice(it) }
            )
            Text(
                text = "${stringResource(R.string.amount)}: ${state.devicePrice.value}",
                color = Color.DarkGray,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
            )
        }
    }
}
