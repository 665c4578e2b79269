package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.component.common.AppDropDownMenuSubUser
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The sub-users the device can go to
internal class SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
                Text(text = stringResource(R.string.user), color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
                AppDropDownMenuSubUser(
                    subUserGroup = uiState.value.subUserName,
                    listSubUser = uiState.value.listSubUserResult,
                    backgroundColor = Color(0xFFEEEEEE),
                    textColor = Color.DarkGray,
                    iconColor = Color.Gray,
                    onClick = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x1,
                    onItemSelected = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x2x1(uiState)
                )
            }
        }
    }
}
