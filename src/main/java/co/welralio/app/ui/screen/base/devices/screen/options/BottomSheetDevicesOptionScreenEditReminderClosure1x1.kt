package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import androidx.compose.foundation.layout.Row
import co.welralio.app.ui.component.common.AppPrimaryHorizontalRadioButton

// The reminder form, filled from the chosen reminder: name, description, and either a distance (type 1) or a date.
internal fun BottomSheetDevicesOptionScreenEditReminderClosure1x1(uiState: DevicesOptionUiState): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.name))
        AppPrimaryBasicTextField(
            value = uiState.reminderName,
            singleLine = true,
            onValueChange = BottomSheetDevicesOptionScreenAddReminderClosure1x1x1x1x1x1(uiState)
        )
        Text(text = stringResource(R.string.description))
        AppPrimaryBasicTextField(
            value = uiState.reminderDescription,
            singleLine = true,
            onValueChange = BottomSheetDevicesOptionScreenAddReminderClosure1x1x2x1x1x1(uiState)
        )
        Row {
            AppPrimaryHorizontalRadioButton(
                radioOptions = listOf(stringResource(R.string.date), stringResource(R.string.distance)),
                defaultSelectItem = uiState.reminderTypeSelectable.value,
                onValueChange = BottomSheetDevicesOptionScreenAddReminderClosure1x1x3x1(uiState)
            )
        }
        // one field or the other, each with its own state
        key(uiState.reminderTypeSelectable.value) { if (uiState.reminderTypeSelectable.value == 1) {
            Text(text = stringResource(R.string.distance))
            AppPrimaryBasicTextField(
                value = uiState.reminderDistance,
                singleLine = true,
                keyboardType = KeyboardType.Number,
                onValueChange = BottomSheetDevicesOptionScreenAddReminderClosure1x1x4x1x1x1(uiState)
            )
        } else {
            Text(text = stringResource(R.string.date))
            AppPrimaryBasicTextField(
                value = uiState.reminderDate,
                singleLine = true,
                placeHolder = "yyyy/MM/dd HH:mm",
                onValueChange = BottomSheetDevicesOptionScreenAddReminderClosure1x1x5x1x1x1(uiState)
            )
        } }
    }
}
