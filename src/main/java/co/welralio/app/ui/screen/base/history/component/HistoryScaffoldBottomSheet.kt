package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel

// Primary bottom sheet layout: device, start/end time, status and search result sections.
@Composable
fun PrimaryBottomSheetContent(
    viewModel: HistoryScreenViewModel,
    uiState: HistoryScreenUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
    ) {
        rememberCoroutineScope()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
        ) {
            Column {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 10.dp,
                        vertical = 5.dp
                    ),
                    verticalArrangement = Arrangement.Top
                ) {

                    Spacer(modifier = Modifier.padding(top = 12.dp))

                    // Select device
                    DeviceSelected(
                        state = uiState,
                        model = viewModel
                    )
                    // Start / end time select
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            StartTimeSelected(
                                state = uiState,
                                model = viewModel
                            )
                        }

                        Spacer(Modifier.width(5.dp))

                        Box(modifier = Modifier.weight(1f)) {
                            EndTimeSelected(
                                state = uiState,
                                model = viewModel
                            )
                        }
                    }

                    // Device status
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    DeviceStatus(
                        state = uiState,
                        model = viewModel
                    )
                    Spacer(modifier = Modifier.padding(top = 2.dp))
                    ResultSearchManagement(
                        model = viewModel,
                        state = uiState
                    )
                    Spacer(modifier = Modifier.padding(top = 2.dp))
                }
            }
        }
    }
}

// Date shortcuts (today, yesterday, last week) and the search of the chosen device's route.
@Composable
private fun DeviceStatus(
    state: HistoryScreenUiState,
    model: HistoryScreenViewModel
) {
    val types = listOf("today", "yesterday", "lastWeek")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(Color(0xFFEEEEEE))
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.drawableTabRowDateTitle.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (state.tabIndexDrawableMonitorDeviceStatus == index) Color(0xFF2C2E33) else Color.Transparent)
                    .clickable {
                        model.drawableMonitorDeviceStatusTabManagement(index)
                        model.fillDateAutomatically(types[index])
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(title),
                    color = if (state.tabIndexDrawableMonitorDeviceStatus == index) Color.White else Color.Gray,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(modifier = Modifier.width(2.dp))
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFF1971C2))
                .clickable { model.getDevicesHistory(state.fromDate, state.toDate, false) },
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search), tint = Color.White)
        }
    }
}
