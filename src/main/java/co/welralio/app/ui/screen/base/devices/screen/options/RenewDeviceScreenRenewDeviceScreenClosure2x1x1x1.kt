package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The device to renew and the user's wallet balance
internal class RenewDeviceScreenRenewDeviceScreenClosure2x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val state = uiState.value
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(text = state.deviceModel?.name.orEmpty(), color = Color.DarkGray, style = MaterialTheme.typography.titleMedium)
            Text(text = "${stringResource(R.string.device)}: ${state.devicesType.value}", color = Color.Gray)
            Text(text = "${stringResource(R.string.wallet_balance)}: ${state.balance.orEmpty()}", color = Color.Gray)
        }
    }
}
