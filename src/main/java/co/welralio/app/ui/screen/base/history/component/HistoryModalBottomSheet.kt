package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.ui.screen.base.history.HistoryApiStatus
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.extension.gridItems

@Composable
fun HistoryModalBottomSheet(
    viewModel: HistoryScreenViewModel,
    uiState: HistoryScreenUiState
) {
    val context = LocalContext.current
    val showList = remember { mutableStateOf(true) }
    when (uiState.typeOfBottomSheet.value) {
        "mapLayer" -> {
            Box(contentAlignment = Alignment.TopStart) {
                LazyColumn {
                    item{

                    }
                    item {
                        HistoryBottomSheetHeader()
                    }
                    gridItems(AppListMapLayer.mapLayerIcon.toList(), 3, Arrangement.Center, "fa") {
                        mapLayerItem(viewModel, uiState, it)
                    }
                }
            }
        }

        "historyTrip" -> {
            val height = LocalConfiguration.current.screenHeightDp.dp / 2
            Box(
                modifier = Modifier
                    .height(height + 100.dp)
                    .padding(horizontal = 15.dp, vertical = 7.dp), contentAlignment = Alignment.TopStart
            ) {
                if (uiState.devicesHistoryResult != null && uiState.devicesHistoryResult!!.coordinates.isNotEmpty()) {
                    val firstDateMovement = CalendarController.gregorianToPersian(uiState.devicesHistoryResult!!.coordinates.first().fixedAt.toString())
                    val lastDateMovement = CalendarController.gregorianToPersian(uiState.devicesHistoryResult!!.coordinates.last().fixedAt.toString())
                    val distance = uiState.distanceUnit.value as String
                    var sumOfTrip = uiState.devicesHistoryResult!!.trips?.segments?.size.toString()
                        sumOfTrip = context.getString(R.string.total_trips, sumOfTrip)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, shape = RoundedCornerShape(5)),
                        contentAlignment = Alignment.Center
                    ) {
                        LazyColumn {
                            item{
                                distanceItem(distance)
                            }
                            item {
                                firstDateItem(firstDateMovement, uiState)
                            }
                            if (showList.value) {
                                uiState.devicesHistoryResult!!.trips?.segments?.let { segments ->
                                    items(segments.size) {
                                        tripItem(viewModel, uiState, it)
                                    }
                                }
                                item {
                                    tripsHeader(showList, sumOfTrip)
                                }
                            } else
                                item {
                                    tripsHeaderCollapsed(showList, sumOfTrip)
                                }
                            item {
                                lastDateItem(lastDateMovement, uiState)
                            }
                            item{
                                HistoryBottomSheetHeader()
                            }
                        }
                    }
                } else {
                    if (viewModel.historyApiStatus is HistoryApiStatus.LoadingGroupOfDeviceApi) {
                        showList.value = false
                        uiState.indexSelected.value = -1
                        if ((viewModel.historyApiStatus as HistoryApiStatus.LoadingGroupOfDeviceApi).idLoading == "deviceHistory") {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(6.dp)
                                        .size(25.dp), color = appPrimaryLightColor
                                )
                            }
                        } else
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.empty_list),
                                    color = Color.Gray
                                )
                            }
                    } else
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = stringResource(R.string.empty_list), color = Color.Gray)
                        }
                }
            }
        }
    }
}
