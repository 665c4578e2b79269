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

// The mobile number the server sends the link to.
internal fun BottomSheetDevicesOptionScreenSmsShareDeviceClosure1x1(uiState: DevicesOptionUiState): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.mobile_number))
        AppPrimaryBasicTextField(
            value = uiState.mobileSmsShareLocation,
            singleLine = true,
            keyboardType = KeyboardType.Phone,
            placeHolder = "09xxxxxxxxx",
            onValueChange = { uiState.mobileSmsShareLocation.value = it }
        )
    }
}
