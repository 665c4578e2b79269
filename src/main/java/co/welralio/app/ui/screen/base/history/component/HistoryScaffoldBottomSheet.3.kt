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
private fun DeviceSelected(state: HistoryScreenUiState, model: HistoryScreenViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppDropDownMenuDevicesGroup(
            listGroupDevices = state.listGroupDevices,
            devicesText = state.defaultDevicesText,
            colorItems = Color(0xFFEEEEEE),
            borderSelectedColor = Color.DarkGray,
            borderFocusedColor = Color.Gray,
            label = stringResource(id = R.string.selecting_device),
            clearDeviceSelected = { model.clearDeviceSelected() },
            fillDeviceIdAndName = { deviceName, deviceId ->
                model.fillDeviceIdAndName(
                    deviceId,
                    deviceName
                )
            })
    }
}

@Composable
private fun StartTimeSelected(state: HistoryScreenUiState, model: HistoryScreenViewModel) {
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
                fromDate = state.fromDate,
                borderFailureColor = Color(0xFFEEEEEE),
                borderUnFocusedColor = Color.Gray,
                borderColor = Color.Gray,
                borderSelectedColor = Color.Gray,
                label = stringResource(id = R.string.from_date),
                selectedFromDate = { selectedDate ->
                    model.fillFromDate(selectedDate)
                }
            )
        }
    }
}
