/*
 * Builds the two bodies of the history screen's bottom sheet: a search form for choosing a device
 * and a time range, and a playback panel for moving along the loaded route. Every composable reads
 * what it shows from HistoryScreenUiState and sends every user action to HistoryScreenViewModel,
 * so the history data itself lives in the view model. Only small UI state is kept here: the
 * distance-step text, the info-dialog flag and the list-expansion flags. The search path runs in
 * order: DeviceSelected, StartTimeSelected and EndTimeSelected write the device and the dates into
 * the view model, then the search button in DeviceStatus calls getDevicesHistory with the state's
 * fromDate and toDate. ResultSearchManagement shows an empty or loading status until coordinates
 * arrive. The playback panel also drives the view model's bottomSheetScaffoldState to expand or
 * partially expand the sheet.
 */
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.FastForward
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.common.AppCheckBoxPrimary
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.extension.mirrorReverse
import kotlinx.coroutines.launch
import co.welralio.app.ui.component.DateAndTimePickerComponent
import co.welralio.app.ui.component.common.AppDropDownMenuDevicesGroup
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import co.welralio.app.ui.screen.base.history.HistoryApiStatus
import kotlinx.coroutines.flow.firstOrNull

// Primary bottom sheet layout: device, start/end time, status and search result sections.
@Composable
fun PrimaryBottomSheetContent(
    viewModel: HistoryScreenViewModel,
    uiState: HistoryScreenUiState
) {
    // Outer white container for the search form. It wraps its height, so the sheet grows exactly
    // as tall as the fields inside need.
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

                    // An empty Spacer with top padding acts as a plain 12 dp vertical gap above
                    // the device picker. The other padded Spacers in this column work the same
                    // way.
                    Spacer(modifier = Modifier.padding(top = 12.dp))

                    // Select device
                    DeviceSelected(
                        state = uiState,
                        model = viewModel
                    )
                    // Start / end time select
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    // The start and end pickers sit side by side. Each gets weight 1f, so they
                    // split the width left over after the 5 dp gap into two equal halves, whatever
                    // the screen width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weight is set on the wrapping Box, not on the picker. This is
                        // because Modifier.weight is only available inside the RowScope.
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
                    // Date shortcut tabs plus the search button. It comes after the pickers
                    // because tapping a shortcut overwrites the dates shown in them through
                    // fillDateAutomatically.
                    DeviceStatus(
                        state = uiState,
                        model = viewModel
                    )
                    Spacer(modifier = Modifier.padding(top = 2.dp))
                    // The clear button and the empty or loading status of the last search. Both
                    // read the same uiState as the fields above, so clearing refreshes the whole
                    // form on the next recomposition.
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
    // Maps a tab index to the key sent to fillDateAutomatically, so index 0 sends "today" and
    // index 2 sends "lastWeek". state.drawableTabRowDateTitle must list its titles in this same
    // order and hold no more than three, because each tab index is used to read types[index].
    val types = listOf("today", "yesterday", "lastWeek")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(Color(0xFFEEEEEE))
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One equal-width tab per title. A tab counts as selected when its index equals
        // state.tabIndexDrawableMonitorDeviceStatus, which gives it a dark background and white
        // text; other tabs are transparent with gray text.
        state.drawableTabRowDateTitle.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (state.tabIndexDrawableMonitorDeviceStatus == index) Color(0xFF2C2E33) else Color.Transparent)
                    .clickable {
                        // Stores the tapped index first, so the tab highlight follows the tap. The
                        // next line then fills the dates; for example, tapping the second tab
                        // passes index 1 and therefore "yesterday".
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
        // Square search button at the end of the row. It takes a fixed 30 dp, while the tabs share
        // the rest of the width.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFF1971C2))
                .clickable { model.getDevicesHistory(state.fromDate, state.toDate, false) },
            contentAlignment = Alignment.Center
        ) {
            // The icon gets a localized content description from R.string.search. This makes the
            // icon-only button readable by screen readers.
            Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search), tint = Color.White)
        }
    }
}

/**
 * Playback panel shown once a route is loaded. It has a handle that expands or collapses the
 * sheet, play/pause, a position slider and a speed label, then readouts of the point date, the
 * covered distance and the point speed, then overlay toggles, the stop-distance field and a link
 * to the trip list. It also owns the info dialog drawn after the panel.
 */
@Composable
fun SecondaryBottomSheetContent(viewModel: HistoryScreenViewModel,
                                uiState: HistoryScreenUiState,
                                onClick: () -> Unit) {

    // pointSpeed and pointDate are collected as Compose state. Each new value the view model emits
    // for the current point recomposes the readouts below.
    val pointSpeed = viewModel.pointSpeed.collectAsState().value
    val pointDate = viewModel.pointDate.collectAsState().value
    // Text for the distance-step field, kept only in this composable and starting at "5". It
    // survives recomposition but not leaving the composition. The view model only hears about a
    // value once the user edits the field.
    val distanceStep = remember { mutableStateOf("5") }
    val coroutineScope = rememberCoroutineScope()
    // The label is 360 divided by uiState.speedAnimation, followed by "x". A smaller
    // speedAnimation therefore shows a larger multiplier: 360 gives 1 and 90 gives 4.
    val speedTitle = "${360 / uiState.speedAnimation}x"
    // Controls whether the info dialog at the bottom of this function is shown. The info icon sets
    // it to true, and the dialog's button sets it back to false.
    var openDialog by remember { mutableStateOf(false) }

    // Picks the speed unit from the distance unit's value: "nmi" gives "knot", "mi" gives "mph",
    // and any other value, including an unexpected one, falls back to "km/h".
    val pointSpeedUnits = when (uiState.distanceUnit.value) {
        "nmi" -> {
            "knot"
        }

        "mi" -> {
            "mph"
        }

        else -> {
            "km/h"
        }
    }

    // The handle icon points up while the sheet is partially expanded, meaning a tap will expand
    // it. It points down while expanded. Every other sheet value also shows the up arrow.
    val imageVector = when (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue) {
        SheetValue.PartiallyExpanded -> Icons.Rounded.ExpandLess
        SheetValue.Expanded -> Icons.Rounded.ExpandMore
        else -> Icons.Rounded.ExpandLess
    }


    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White)
    ) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFF25262B)),
            contentAlignment = Alignment.TopCenter
        ) {

            Box(contentAlignment = Alignment.TopStart) {

                Column(modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top) {

                    androidx.compose.material.Icon(modifier = Modifier
                        .clickable {
                            // expand and partialExpand are suspend functions, so the tap launches
                            // them in the remembered scope. currentValue is read at the moment of
                            // the tap, not at composition.
                            coroutineScope.launch {
                                if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
                                    // Partially expanded goes to expanded, and expanded goes to
                                    // partially expanded. Any other state, such as hidden, falls
                                    // to the last branch and expands. A tap therefore never hides
                                    // the sheet.
                                    viewModel.bottomSheetScaffoldState.bottomSheetState.expand()
                                } else if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                                    viewModel.bottomSheetScaffoldState.bottomSheetState.partialExpand()
                                } else {
                                    viewModel.bottomSheetScaffoldState.bottomSheetState.expand()
                                }
                            }
                        }
                        .size(25.dp),
                        imageVector = imageVector,
                        contentDescription = "",
                        tint = Color.LightGray )

                    // The negative 15 dp offset pulls the panel content up toward the handle icon.
                    // The box does not shrink, so its measured height still includes the offset
                    // space.
                    Box(modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .offset(0.dp, (-15).dp),
                        contentAlignment = Alignment.TopStart)
                    {

                        // The panel content scrolls vertically. This keeps the lower controls
                        // reachable when the sheet is shorter than the content or the keyboard
                        // takes space.
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start)
                        {

                            // The playback row and the readout row are composed with the
                            // composition-local value that AppDirection.appDirectionLayoutProperty
                            // returns for "en". Everything inside follows that setting rather than
                            // the app's current language.
                            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {

                                Row(modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start) {

                                    Box(contentAlignment = Alignment.TopStart) {

                                        // The icon follows uiState.showAnimation: Pause while
                                        // playback runs, PlayArrow while it is stopped.
                                        val imageVector = if (uiState.showAnimation) Icons.Rounded.Pause else Icons.Rounded.PlayArrow
                                        Icon(modifier = Modifier.clickable {
                                            // Both branches make the same call, so every tap
                                            // toggles playback through toggleNavigationAnimation.
                                            // The view model's new showAnimation value then flips
                                            // the icon.
                                            if (uiState.showAnimation) {
                                                viewModel.toggleNavigationAnimation()
                                            } else {
                                                viewModel.toggleNavigationAnimation()
                                            }
                                        },
                                            imageVector = imageVector,
                                            contentDescription = "contentDescription",
                                            tint = Color(0xFF228BE6))
                                    }

                                    Spacer(modifier = Modifier.width(3.dp))
                                    Box(modifier = Modifier.weight(1f),
                                        contentAlignment = Alignment.TopStart) {

                                        // The slider's range is sized by the number of polyline
                                        // points, so one step corresponds to one point of the
                                        // loaded route. With an empty polyline the range maximum
                                        // is 0. The trailing lambda is empty.
                                        Slider_NavigateToLocationInHistoryScreen(viewModel = viewModel,
                                            uiState = uiState,
                                            maxSizeOfRange = uiState.listPolyLine.size.toFloat()) { }
                                    }

                                    Spacer(modifier = Modifier.width(3.dp))
                                    Box(modifier = Modifier.padding(vertical = 3.dp),
                                        contentAlignment = Alignment.TopStart)
                                    {

                                        Row(modifier = Modifier.clickable {
                                            // Opens the modal sheet identified by
                                            // "historyPlaybackSpeed", where the playback speed is
                                            // chosen. The speed label above changes only once
                                            // uiState.speedAnimation does.
                                            viewModel.toggleModalBottomSheet("historyPlaybackSpeed")
                                        },
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start) {
                                            Text(text = speedTitle,
                                                color = Color.LightGray,
                                                style = MaterialTheme.typography.bodySmall)
                                            Spacer(modifier = Modifier.width(2.dp))
                                            Icon(modifier = Modifier,
                                                imageVector = Icons.Rounded.FastForward,
                                                contentDescription = "",
                                                tint = Color(0xFF228BE6) )
                                        }
                                    }
                                }

                                Row(modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = (-7).dp)
                                    .padding(horizontal = 5.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {

                                    Box {
                                        Row {
                                            Text(
                                                text = "$pointDate",
                                                color = Color.LightGray,
                                                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))

                                            Divider(modifier = Modifier
                                                .padding(horizontal = 5.dp)
                                                .height(15.dp)
                                                .width(0.5.dp),
                                                thickness = 0.5.dp,
                                                color = Color.LightGray)

                                            // Covered distance from the loaded trips, cut to a
                                            // whole number by toInt, so 12.8 shows as 12. It falls
                                            // back to 0 when the result, its trips or the distance
                                            // is null.
                                            val distance = "${uiState.devicesHistoryResult?.trips?.distance?.toInt() ?: 0}"
                                            // Joins the whole distance, the raw distance unit
                                            // value and the localized covered-distance label. For
                                            // example, 12, "km" and the label read as "12 km"
                                            // followed by the label.
                                            val kmText = "${distance} ${uiState.distanceUnit.value} ${stringResource(id = R.string.covered_distance)}"
                                            Text(
                                                text = kmText,
                                                color = Color.LightGray,
                                                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                                        }
                                    }

                                    Spacer(modifier = Modifier.width(3.dp))

                                    Box {
                                        // Current point speed followed by the unit chosen from the
                                        // distance unit. With "mi" this reads, for example, "40
                                        // mph".
                                        Text(
                                            text = "${pointSpeed} ${pointSpeedUnits}",
                                            color = Color.LightGray,
                                            style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
                                    }

                                }
                            }

                            Spacer(modifier = Modifier.height(10.dp))
                            Divider(modifier = Modifier.fillMaxWidth(),
                                thickness = 0.5.dp,
                                color = Color.Gray)
                            Spacer(modifier = Modifier.height(10.dp))

                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 3.dp),
                                verticalAlignment = Alignment.CenterVertically) {

                                Box(modifier = Modifier.weight(1.5f)) {

                                    Column(modifier = Modifier.fillMaxWidth()) {

                                        // Each toggle passes a label, the current flag, null, a
                                        // white text style and a 17 dp size. Both callback slots
                                        // send the new value to showStops, so either path updates
                                        // the same flag in the view model.
                                        AppCheckBoxPrimary(
                                            stringResource(id = R.string.display_stoped_per_minutes),
                                            uiState.showStops,
                                            null,
                                            MaterialTheme.typography.bodySmall.copy(color = Color.White),
                                            17.dp,
                                            { viewModel.showStops(it) },
                                            { viewModel.showStops(it) })

                                        Spacer(modifier = Modifier.height(12.dp))

                                        // Same layout as the stops toggle. Both callbacks route
                                        // the new value to showPolyLine, which controls whether
                                        // the route line is drawn.
                                        AppCheckBoxPrimary(
                                            stringResource(id = R.string.display_route),
                                            uiState.showPolyLine,
                                            null,
                                            MaterialTheme.typography.bodySmall.copy(color = Color.White),
                                            17.dp,
                                            { viewModel.showPolyLine(it) },
                                            { viewModel.showPolyLine(it) })

                                        Spacer(modifier = Modifier.height(12.dp))

                                        // Both callbacks send the new value to showAlert. The
                                        // checkbox reflects uiState.showAlert on the next
                                        // recomposition.
                                        AppCheckBoxPrimary(
                                            stringResource(id = R.string.display_alert),
                                            uiState.showAlert,
                                            null,
                                            MaterialTheme.typography.bodySmall.copy(color = Color.White),
                                            17.dp,
                                            { viewModel.showAlert(it) },
                                            { viewModel.showAlert(it) })
                                    }
                                }

                                Box(modifier = Modifier.weight(1f)) {

                                    Column(modifier = Modifier.fillMaxWidth()) {

                                        Box(modifier = Modifier
                                            .background(Color(0xFFEEEEEE), RoundedCornerShape(5.dp))
                                            .padding(vertical = 3.dp)) {

                                            // Field for the stop distance, limited to a single
                                            // line with a number keyboard. It edits distanceStep
                                            // directly and reports changes through onValueChange.
                                            AppPrimaryBasicTextField(
                                                modifier = Modifier.width(50.dp),
                                                value = distanceStep,
                                                onValueChange = {
                                                    if (it.toIntOrNull() != null) {
                                                        // Only text that parses as an Int reaches
                                                        // mapMarkerStopPoint. For example, "12" sends 12,
                                                        // while an empty field or "1a" sends nothing, and
                                                        // the view model keeps its previous step.
                                                        viewModel.mapMarkerStopPoint(it.toInt())
                                                    }
                                                },
                                                singleLine = true,
                                                keyboardType = KeyboardType.Number,
                                                cursorBrush = SolidColor(appPrimaryLightColor),
                                            )
                                        }

                                        Spacer(modifier = Modifier.height(12.dp))

                                        Box {
                                            Row(verticalAlignment = Alignment.CenterVertically) {

                                                // Unlike the other toggles, this one passes
                                                // uiState.activeMapSnap as its third argument. Its
                                                // two callbacks also differ: the first only calls
                                                // showMapSnap.
                                                AppCheckBoxPrimary(
                                                    stringResource(id = R.string.display_possible_route),
                                                    uiState.showMapSnap,
                                                    uiState.activeMapSnap,
                                                    MaterialTheme.typography.labelSmall.copy(color = Color.White),
                                                    17.dp,
                                                    { viewModel.showMapSnap(it) },
                                                    {
                                                        // Enabling the snapped route first opens the trip list when it is not active yet
                                                        if (!uiState.activeMapSnap) {
                                                            viewModel.toggleModalBottomSheet("historyTrip")
                                                        }
                                                        // showMapSnap still runs after the trip sheet is
                                                        // opened, so the flag changes in the same tap
                                                        // whether or not the sheet was shown.
                                                        viewModel.showMapSnap(it)
                                                    })

                                                Spacer(modifier = Modifier.width(5.dp))

                                                // Tapping the info icon only sets openDialog. The
                                                // dialog itself is drawn outside the panel's boxes,
                                                // at the end of this function.
                                                Icon(modifier = Modifier
                                                    .size(18.dp)
                                                    .clickable { openDialog = true },
                                                    imageVector = Icons.Rounded.Info,
                                                    contentDescription = "",
                                                    tint = appSecondaryLightColor)
                                            }
                                        }

                                        Spacer(modifier = Modifier.height(12.dp))

                                        // While the dots are loading, a spinner replaces the
                                        // checkbox. This means showDote cannot be toggled again
                                        // until isDoteLoading turns false.
                                        if (uiState.isDoteLoading) {
                                            CircularProgressIndicator(modifier = Modifier.size(20.dp),
                                                color = appSecondaryLightColor)
                                        } else {
                                            AppCheckBoxPrimary(
                                                stringResource(id = R.string.display_dote),
                                                uiState.showDote,
                                                null,
                                                MaterialTheme.typography.bodySmall.copy(color = Color.White),
                                                17.dp,
                                                { viewModel.showDote(it) },
                                                { viewModel.showDote(it) })
                                        }
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(10.dp))
                            Divider(modifier = Modifier.fillMaxWidth(),
                                thickness = 0.5.dp,
                                color = Color.Gray)
                            Spacer(modifier = Modifier.height(10.dp))

                            // The whole row is tappable and opens the modal sheet identified by
                            // "historyTrip". This is the same sheet that enabling the snapped
                            // route opens.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.toggleModalBottomSheet("historyTrip")},
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically) {

                                Text(text = stringResource(id = R.string.trips),
                                    color = Color.LightGray,
                                    style = MaterialTheme.typography.bodySmall,
                                    fontWeight = FontWeight.Bold
                                )

                                Icon(modifier = Modifier.mirrorReverse(),
                                    imageVector = Icons.Rounded.ChevronLeft,
                                    contentDescription = "",
                                    tint = Color.Gray)
                            }

                            // Adds space equal to the keyboard's height at the bottom of the
                            // scrolling column. This lets the user scroll the distance field above
                            // the keyboard while typing.
                            Spacer(modifier = Modifier.windowInsetsBottomHeight(insets = WindowInsets.ime))
                        } }
                } }

        }
    }

    // Drawn after the panel whenever openDialog is true. Its button sets openDialog back to false,
    // which removes the dialog on the next recomposition.
    if (openDialog) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {

            CustomArcShapeDialog(
                title = "",
                des = "",
                titleButton = "Ok",
                colorBackgroundIcon = Color.Blue,
                icon = Icons.Rounded.Info,
                iconColor = Color.White,
                type = "simple",
                onClick = { openDialog = false }
            )
        }
    }
}

/**
 * Device picker for the search. It shows state.defaultDevicesText and the device groups from
 * state.listGroupDevices.
 */
@Composable
internal fun DeviceSelected(state: HistoryScreenUiState, model: HistoryScreenViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selecting an item clears the chosen device through clearDeviceSelected. Picking a device
        // passes name then id, which are reordered here because fillDeviceIdAndName takes the id
        // first.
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

/**
 * Start-of-range picker. It always shows state.fromDate, and a change goes only to fillFromDate,
 * so the field updates once the view model's state does.
 */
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
            // The placeholder text from R.string.from_date appears when fromDate holds no value.
            // The search button in DeviceStatus reads this same fromDate.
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

/**
 * End-of-range picker. It follows the same pattern as StartTimeSelected but writes through
 * fillToDate.
 */
@Composable
internal fun EndTimeSelected(
    state: HistoryScreenUiState,
    model: HistoryScreenViewModel
) {
    val toDate by remember {
        mutableStateOf(state.toDate)
    }
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .clip(RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The picker shows state.toDate on every recomposition. A date set by a shortcut tab
            // or by clearing the form therefore shows up here without extra wiring.
            DateAndTimePickerComponent(
                value = state.toDate,
                outlinedTextField = Color.Gray,
                placeHolderColor = Color.Gray,
                backgroundColor = Color(0xFFEEEEEE),
                placeholder = stringResource(R.string.to_date)
            ) {
                // Stores the picked end date in the view model. The search button later reads it
                // as state.toDate.
                model.fillToDate(it)
            }
        }
    }
}

@Composable
internal fun ResultSearchManagement(model: HistoryScreenViewModel, state: HistoryScreenUiState){

    val outerScope = rememberCoroutineScope()

    // Local flags for a result list, kept across recompositions. The loading branch below resets
    // both.
    var isListExpanded by remember { mutableStateOf(false) }
    var selectedIndex: Int by remember { mutableStateOf(-1) }

    Column(
        modifier = Modifier
            .padding(horizontal = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The clear button row is composed with the same AppDirection "en" setting as the playback
        // controls, so its text and icon keep a fixed order.
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The clear button takes the full row width through weight 1f. Its tap goes
                // through resultSearchClickAction.
                Box(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .clickable {
                            resultSearchClickAction(model)
                        }
                        .clip(RoundedCornerShape(5.dp))
                        .background(color = Color(0xFF868E96))
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.clear),
                            color = Color.White,
                            style = MaterialTheme.typography.bodyLarge
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "contentDescription",
                            tint = Color.White
                        )
                    }
                }

            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The status view is only shown while there are no coordinates to list
        if (state.devicesHistoryResult == null || state.devicesHistoryResult!!.coordinates.isEmpty()) when (val aiStatus = model.historyApiStatus) {
            is HistoryApiStatus.EmptyList -> {
                // Shown when the view model reports an empty list and no coordinates are loaded.
                // It tells the user the last search returned nothing.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.empty_list),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium)
                }
            }

            is HistoryApiStatus.LoadingGroupOfDeviceApi -> {
                // Each composition in this loading state collapses the list and clears the
                // selected index (-1 means nothing is selected). A new search therefore starts
                // with no stale selection.
                isListExpanded = false
                selectedIndex = -1
                // Only a load whose id is "deviceHistory" shows the spinner. Any other loading id
                // shows the empty-list text, because no route is being fetched for this view.
                if ((model.historyApiStatus as HistoryApiStatus.LoadingGroupOfDeviceApi).idLoading == "deviceHistory") {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        androidx.compose.material.CircularProgressIndicator(
                            color = appPrimaryLightColor,
                            modifier = Modifier
                                .padding(6.dp)
                                .size(25.dp)
                        )
                    }
                } else {
                    // Fallback for loads of other ids. It shows the same empty-list text as the
                    // EmptyList case.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(stringResource(R.string.empty_list),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            else -> {}
        }
    }
}

// The "clear" button: empties the form, the route and the map.
private fun resultSearchClickAction(model: HistoryScreenViewModel) {
    // Delegates all clearing to the view model. The form, the route and the map read from its
    // state, so they reset on the next recomposition.
    model.clearData()
}
