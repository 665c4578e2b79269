package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

// The add-link form: the link's name and its expiry (Persian date and time, yyyy/MM/dd HH:mm).
internal fun BottomSheetDevicesOptionScreenAddShareDevicesClosure1x1(uiState: DevicesOptionUiState): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.name))
        AppPrimaryBasicTextField(
            value = uiState.nameShareLocation,
            singleLine = true,
            onValueChange = BottomSheetDevicesOptionScreenAddShareDevicesClosure1x1x1x1x1x1(uiState)
        )
        Text(text = stringResource(R.string.expiration))
        AppPrimaryBasicTextField(
            value = uiState.dateShareLocation,
            singleLine = true,
            placeHolder = "yyyy/MM/dd HH:mm",
            onValueChange = BottomSheetDevicesOptionScreenAddShareDevicesClosure1x1x2x1x1x1(uiState)
        )
    }
}
