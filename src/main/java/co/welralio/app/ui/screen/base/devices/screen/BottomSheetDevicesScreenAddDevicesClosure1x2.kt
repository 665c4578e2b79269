package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState

// The title over the icons of the add-device sheet, with the icon chosen
internal class BottomSheetDevicesScreenAddDevicesClosure1x2(
    private val uiState: DevicesFragmentUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.icon) + ": " + uiState.devicesTransactionTypeForAddDeviceScreen.value,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp)
        )
    }
}
