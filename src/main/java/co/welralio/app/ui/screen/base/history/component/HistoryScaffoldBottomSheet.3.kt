package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.DateAndTimePickerComponent
import co.welralio.app.ui.component.common.AppDropDownMenuDevicesGroup
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel

@Composable
internal fun DeviceSelected(state: HistoryScreenUiState, model: HistoryScreenViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppDropDownMenuDevicesGroup(
            selectedItem = state.defaultDevicesText,
            selectedGroups = state.listGroupDevices,
            backGroundColor = Color(0xFFEEEEEE),
            txtColor = Color.DarkGray,
            iconColor = Color.Gray,
            onItemSelected = { model.clearDeviceSelected() },
            onDeviceSelected = { deviceName, deviceId ->
                model.fillDeviceIdAndName(
                    deviceId,
                    deviceName
                )
            })
    }
}

@Composable
internal fun StartTimeSelected(state: HistoryScreenUiState, model: HistoryScreenViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .clip(shape = RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            DateAndTimePickerComponent(
                value = state.fromDate,
                backgroundColor = Color(0xFFEEEEEE),
                outlinedTextField = Color.Gray,
                placeHolderColor = Color.Gray,
                placeholder = stringResource(id = R.string.from_date),
                onValueChange = { selectedDate ->
                    model.fillFromDate(selectedDate)
                }
            )
        }
    }
}
