package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The user's groups to choose from; the device's group is shown first
internal class GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            OptionChoice(
                title = stringResource(R.string.group_name),
                selectedItem = uiState.value.groupName,
                list = uiState.value.listGroupDevices,
                onItemSelected = GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x1x1x1x1x1x1x2x1(uiState)
            )
        }
    }
}
