/*
 * Renders two pieces of the history screen: a tappable card for one trip segment and a slider that
 * tracks route playback. The card shows the segment's distance with its unit, its start and end
 * times through CalendarController.gregorianToPersian, and its start and end coordinates through
 * NumberController. A tap reports the card's index to the caller, then asks the shared
 * HistoryScreenViewModel to reload history and the snapped route for that segment's time window,
 * then toggles the bottom sheet. The slider reads its position from the same view model's
 * animationProgressFlow.
 */
package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.history.trips.Segments
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.number.NumberController

/**
 * Draws one segment card, outlined when selected is true; the card has no state of its own, so the
 * caller must pass a new selected value for the outline to change after a tap.
 */
@Composable
fun CardView_ListDevicesHistoryDetails(
    viewModel: HistoryScreenViewModel,
    uiState: HistoryScreenUiState,
    segments: Segments?,
    index: Int,
    selected: Boolean,
    onValueChange: (index: Int) -> Unit
) {

    // A null segments draws nothing at all, not even an empty card.
    segments?.let {
        // A missing start time is passed on as an empty string rather than skipped; the end time
        // at the next conversion is handled the same way.
        val from = CalendarController.gregorianToPersian(segments.from ?: "", true)
        // A missing location, point or coordinate falls back to 0.0, so a partial location still
        // renders as latitude, comma, longitude instead of failing.
        val fromLocation =
            NumberController.filterDecimalNumber4Digit(segments.location?.from?.latitude ?: 0.0) + "," +
                    NumberController.filterDecimalNumber4Digit(segments.location?.from?.longitude ?: 0.0)

        val toLocation =
            NumberController.filterDecimalNumber4Digit(segments.location?.to?.latitude ?: 0.0) + "," +
                    NumberController.filterDecimalNumber4Digit(segments.location?.to?.longitude ?: 0.0)

        val to = CalendarController.gregorianToPersian(segments.to ?: "", true)
        val distanceUnit = uiState.distanceUnit.value
        // Joins the rounded distance, a space and the unit from uiState; with distance 12.345 and
        // unit "km" the text is whatever roundDoubleNumber returns for 12.345, then " km". A null
        // distance is shown as 0.0 rounded.
        val distance =
            NumberController.roundDoubleNumber(segments.distance ?: 0.0) + " " + distanceUnit

        Box(
            modifier = Modifier
                .clickable {
                    // Calls run in this order: the index goes to the caller first, then history
                    // for the same from/to window is fetched with isUpdated = true, then the
                    // snapped route for that window, and the sheet is toggled last with null. Null
                    // times are sent as empty strings.
                    onValueChange(index)
                    viewModel.getDevicesHistory(
                        fromDate = segments.from ?: "",
                        toDate = segments.to ?: "",
                        isUpdated = true
                    )
                    viewModel.getMapSnapRouting(fromDate = segments.from ?: "", toDate = segments.to ?: "")
                    viewModel.toggleModalBottomSheet(null)
                }
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp), contentAlignment = Alignment.CenterStart
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .border(
                        1.dp,
                        if (selected) {
                            appSecondaryLightColor
                        } else {
                            Color.Transparent
                        },
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        Color(0xFFEEEEEE),
                        RoundedCornerShape(5.dp)
                    ), contentAlignment = Alignment.CenterStart
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 2.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = distance,
                            color = Color.DarkGray
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.distance),
                            contentDescription = "contentDescription",
                            modifier = Modifier.size(25.dp),
                            tint = appSecondaryLightColor
                        )
                    }

                    Divider(
                        color = Color.Gray,
                       thickness = 0.5.dp
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(2.dp)
                    ) {
                        // The green pin marks the segment's start time and coordinates; the red
                        // pin below marks its end.
                        Icon(
                            imageVector = Icons.Outlined.LocationOn,
                            contentDescription = "contentDescription",
                            modifier = Modifier.size(25.dp),
                            tint = Color(0xFF51CF66)
                        )
                        // weight(1f) lets the start column take the width left after the icon; the
                        // end column below has no weight and only takes the width its text needs.
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = from,
                                color = Color.DarkGray
                            )
                            Text(
                                fontSize = 10.sp,
                                text = fromLocation,
                                color = Color.Gray
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(2.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.LocationOn,
                            contentDescription = "contentDescription",
                            modifier = Modifier.size(25.dp),
                            tint = Color(0xFFFF6B6B)
                        )
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = to,
                                color = Color.DarkGray
                            )
                            Text(
                                fontSize = 10.sp,
                                text = toLocation,
                                color = Color.Gray
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                }
            }
        }
    }
}

/**
 * Shows a playback slider whose thumb follows the view model and whose range is set by
 * maxSizeOfRange; the onValueChange parameter is not passed to the Slider.
 */
@Composable
fun Slider_NavigateToLocationInHistoryScreen(
    viewModel: HistoryScreenViewModel,
    uiState: HistoryScreenUiState,
    maxSizeOfRange: Float,
    onValueChange: (value: Float) -> Unit
) {

    // The slider is drawn inside the layout direction that AppDirection.appDirectionLayoutProperty
    // returns for "en", not the one set for the rest of the screen.
    CompositionLocalProvider(
        AppDirection.appDirectionLayoutProperty("en")
    ) {
        // The thumb position comes from animationProgressFlow; collectAsState recomposes the
        // slider on each emission, so moving the thumb changes nothing on screen until the flow
        // emits a new value.
        val correctPosition = viewModel.animationProgressFlow.collectAsState().value

        // The range ends at maxSizeOfRange minus one: 10 gives 0f..9f, while 0.5 or 0 give 0f..0f
        // because subtracting one drops below zero, so the end never falls below the start.
        val valueRange = if (maxSizeOfRange - 1 >= 0) {
            0f..(maxSizeOfRange - 1)
        } else {
            0f..0f
        }

        val colors = SliderDefaults.colors(
            thumbColor = Color(0xFF228BE6),
            activeTrackColor = Color(0xFF228BE6)
        )

        // The change handler is HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x1,
        // built from uiState and viewModel, and the finish handler is
        // HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x2.
        Slider(
            value = correctPosition,
            onValueChange = HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x1(uiState, viewModel),
            enabled = true,
            valueRange = valueRange,
            onValueChangeFinished = HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x2,
            colors = colors,
        )
    }
}
