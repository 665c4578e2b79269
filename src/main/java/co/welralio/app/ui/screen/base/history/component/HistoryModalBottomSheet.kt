/*
 * Renders the body of the history screen's modal bottom sheet, picking one of three layouts from
 * uiState.typeOfBottomSheet: a grid of map layers, a list of playback speeds, or a summary of the
 * loaded route and its trips. Taps on a layer or a speed call HistoryScreenViewModel, while trip
 * cards write the chosen index straight into uiState.indexSelected. A remembered showList flag,
 * shared with the trips header, decides whether trip cards or only the header are listed. While
 * device history is loading, that flag is reset to false and the selection to -1.
 */
package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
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
    // Held with remember, so it keeps its value across recompositions of this sheet and is shared
    // by reference with tripsHeader and tripsHeaderCollapsed.
    val showList = remember { mutableStateOf(true) }
    // A typeOfBottomSheet value other than the three strings below matches no branch, so the sheet
    // body stays empty.
    when (uiState.typeOfBottomSheet.value) {
        "mapLayer" -> {
            Box(contentAlignment = Alignment.TopStart) {
                LazyColumn {
                    item{

                    }
                    item {
                        HistoryBottomSheetHeader()
                    }
                    // Each entry is a (key, drawable id) pair, as mapLayerItem destructures it.
                    gridItems(AppListMapLayer.mapLayerIcon.toList(), 3, Arrangement.Center, "fa") {
                        mapLayerItem(viewModel, uiState, it)
                    }
                }
            }
        }

        "historyPlaybackSpeed" -> {
            // Each label is 360 / speed, so 360 shows 1x, 180 shows 2x, 90 shows 4x and 45 shows
            // 8x. The entry equal to uiState.speedAnimation is drawn in the primary color.
            Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 7.dp)) {
                // the delay between two points of the route, in milliseconds
                listOf(360L, 180L, 90L, 45L).forEach { speed ->
                    Text(
                        text = "${360 / speed}x",
                        color = if (uiState.speedAnimation == speed) appPrimaryLightColor else Color.Gray,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The speed is stored first, and only then is
                                // toggleModalBottomSheet(null) called, so the choice takes effect
                                // whatever the sheet does next.
                                viewModel.speedNavigationAnimation(speed)
                                viewModel.toggleModalBottomSheet(null)
                            }
                            .padding(10.dp)
                    )
                }
            }
        }

        "historyTrip" -> {
            // Half the screen height, and the box below adds 100 dp to it. For example, an 800 dp
            // screen gives 400 + 100 = 500 dp.
            val height = LocalConfiguration.current.screenHeightDp.dp / 2
            Box(
                modifier = Modifier
                    .height(height + 100.dp)
                    .padding(horizontal = 15.dp, vertical = 7.dp), contentAlignment = Alignment.TopStart
            ) {
                // The summary needs a result with at least one coordinate, because first() and
                // last() below throw on an empty list.
                if (uiState.devicesHistoryResult != null && uiState.devicesHistoryResult!!.coordinates.isNotEmpty()) {
                    // The start and end times are the fixedAt of the first and last coordinate,
                    // passed through gregorianToPersian. With a single coordinate, both show the
                    // same time.
                    val firstDateMovement = CalendarController.gregorianToPersian(uiState.devicesHistoryResult!!.coordinates.first().fixedAt.toString())
                    val lastDateMovement = CalendarController.gregorianToPersian(uiState.devicesHistoryResult!!.coordinates.last().fixedAt.toString())
                    // distanceUnit.value must hold a String, or this cast throws.
                    val distance = uiState.distanceUnit.value as String
                    // The segment count as text, e.g. 3 segments give "3", which is then formatted
                    // into the total_trips string.
                    var sumOfTrip = uiState.devicesHistoryResult!!.trips?.segments?.size.toString()
                        sumOfTrip = context.getString(R.string.total_trips, sumOfTrip)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, shape = RoundedCornerShape(5)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The items run as distance, start point, trips, end point and spacer.
                        // When the list is expanded, the trip cards come before their header.
                        LazyColumn {
                            item{
                                distanceItem(distance)
                            }
                            item {
                                firstDateItem(firstDateMovement, uiState)
                            }
                            if (showList.value) {
                                // When trips or segments are null, no cards are added, but the
                                // header below still appears.
                                uiState.devicesHistoryResult!!.trips?.segments?.let { segments ->
                                    items(segments.size) {
                                        // Only the index is passed on, and tripItem looks the
                                        // segment up again from uiState.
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
                    // With no usable result, the view model's status decides what shows. A spinner
                    // appears only for LoadingGroupOfDeviceApi with idLoading "deviceHistory". Any
                    // other loading id or status shows the empty-list text.
                    if (viewModel.historyApiStatus is HistoryApiStatus.LoadingGroupOfDeviceApi) {
                        // This state is written during composition, so a freshly loaded route
                        // starts with its trips collapsed and no trip selected.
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

@Composable
private fun HistoryBottomSheetHeader() {
    // A 10 dp gap that serves as padding, used after the trips and near the top of the layer grid.
    Spacer(modifier = Modifier.height(10.dp))
}

// One map layer: its picture and name, framed when it is the active layer.
@Composable
private fun mapLayerItem(viewModel: HistoryScreenViewModel, uiState: HistoryScreenUiState, item: Pair<String, Int>) {
    // The key is used three times: it is sent to the view model, compared for the active frame,
    // and looked up for the label.
    val (key, icon) = item
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(5.dp)
            .clickable {
                // Both calls get the same key, marking the layer as active before switching the
                // map to it.
                viewModel.activeMapLayer(key)
                viewModel.changeMapLayer(key)
            }
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = key,
            modifier = Modifier
                .size(70.dp)
                .border(
                    2.dp,
                    if (uiState.activeItemMapLayer == key) appPrimaryLightColor else Color.Transparent,
                    RoundedCornerShape(8.dp)
                )
        )
        // When the translation map has no entry for the key, the raw key is shown instead.
        Text(text = AppListMapLayer.mapLayerPersianTranslate(context)[key] ?: key, color = Color.Gray)
    }
}

@Composable
private fun distanceItem(distance: String) {
    // The unit string is appended in parentheses after the covered_distance label.
    Text(
        text = "${stringResource(R.string.covered_distance)} ($distance)",
        color = Color.Gray,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
    )
}

// Where and when the route starts (green) or ends (red).
@Composable
private fun dateItem(date: String, address: String?, tint: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(imageVector = Icons.Outlined.LocationOn, contentDescription = null, modifier = Modifier.size(25.dp), tint = tint)
        Column {
            Text(text = date, color = Color.DarkGray)
            // A null address renders as an empty line, so the row keeps a two-line layout.
            Text(text = address ?: "", color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The start uses fromAddress and the green tint.
 */
@Composable
private fun firstDateItem(date: String, uiState: HistoryScreenUiState) = dateItem(date, uiState.fromAddress, Color(0xFF51CF66))

/**
 * The end uses toAddress and the red tint.
 */
@Composable
private fun lastDateItem(date: String, uiState: HistoryScreenUiState) = dateItem(date, uiState.toAddress, Color(0xFFFF6B6B))

// A trip: its card; a tap shows that trip alone.
@Composable
private fun tripItem(viewModel: HistoryScreenViewModel, uiState: HistoryScreenUiState, index: Int) {
    // getOrNull hands the card null instead of throwing when the index lies outside the current
    // segments. The card is selected when indexSelected equals its index, and its callback stores
    // whatever index it reports.
    CardView_ListDevicesHistoryDetails(
        viewModel = viewModel,
        uiState = uiState,
        segments = uiState.devicesHistoryResult?.trips?.segments?.getOrNull(index),
        index = index,
        selected = uiState.indexSelected.value == index
    ) { uiState.indexSelected.value = it }
}

// The count of trips, which opens or closes their list.
@Composable
private fun tripsHeader(showList: MutableState<Boolean>, sumOfTrip: String) {
    // A tap flips the shared showList, which recomposes the parent LazyColumn to add or drop the
    // trip cards. The arrow shows ExpandLess while the list is open and ExpandMore while it is
    // closed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showList.value = !showList.value }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = sumOfTrip, color = Color.DarkGray, modifier = Modifier.weight(1f))
        Icon(imageVector = if (showList.value) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore, contentDescription = null, tint = Color.Gray)
    }
}

/**
 * Identical to tripsHeader; only the current showList value changes which arrow it draws.
 */
@Composable
private fun tripsHeaderCollapsed(showList: MutableState<Boolean>, sumOfTrip: String) = tripsHeader(showList, sumOfTrip)
