package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The sub-users the device can go to
internal class SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            OptionChoice(
                title = stringResource(R.string.user),
                selectedItem = uiState.value.subUserName,
                list = uiState.value.listSubUserResult.associate { "${it.id}" to it.username.orEmpty() },
                onClick = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x1,
                onItemSelected = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x2x1(uiState)
            )
        }
    }
}
