/*
 * Draws the reports bottom sheet. When the shared ReportsUiState gives the sheet type "filter", it
 * shows a scrolling form with Clear and Search buttons pinned along the bottom. The form has a
 * device picker, an optional location type, start and end date fields and an optional speed
 * criterion. Which fields appear depends on the pageType route string, compared with
 * ScreenDestination routes. The date pickers write straight into the MutableState fields of
 * uiState, while the device, location, speed and button events each build a function from the
 * BottomSheetReportsScreenFilterClosure family with their captured arguments and call it at once.
 */
package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.ui.text.input.KeyboardType
import android.content.Context
import co.welralio.app.data.local.AppList
import co.welralio.app.ui.component.common.AppDropDownMenuDevicesGroup
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.DateAndTimePickerComponent
import co.welralio.app.ui.component.TimePickerComponent
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Entry composable of the sheet: it fills the space it is given and picks its content only from
 * uiState.typeOfBottomSheet, so the caller decides what shows by setting that state.
 */
@Composable
fun BottomSheetReportsScreen(
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
    pageType: String
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val halfScreenHeight = configuration.screenHeightDp.dp / 2

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Only the exact string "filter" draws the form; "options" and any other value leave the
        // Box empty.
        if(uiState.typeOfBottomSheet.value == "filter"){
            Filter(viewModel,uiState,pageType)
        }else if(uiState.typeOfBottomSheet.value == "options"){

        }
    }
}


/**
 * Places two layers in the same parent Box: the scrolling form first, then a full-size Box that
 * aligns the button row to the bottom, so the buttons stay fixed over the form as it scrolls.
 */
@Composable
private fun Filter(
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
    pageType: String
) {
    val context = LocalContext.current

    LazyColumn {
        item {
            // The whole form is one lazy item, so it is composed as a single block rather than row
            // by row.
            filterItem(pageType, uiState, viewModel)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The button row is composed inside the composition locals that
        // AppDirection.appDirectionLayoutProperty returns for "en", separately from the form above
        // it.
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                val elevation = ButtonDefaults.elevation(defaultElevation =4.dp)
                 // Weights 2f and 3f split the width left after 30.dp of side padding and the 5.dp
                 // spacer. On a 360.dp row that is 325.dp, giving Clear 130.dp and Search 195.dp.
                 Button(
                    modifier = Modifier
                        .weight(2f),
                     elevation =  elevation,
                     colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    onClick = {
                        filterOneClick(viewModel)
                    },
                ) {
                    Text(text = stringResource(R.string.clear), color = Color.White)
                }
                Spacer(modifier = Modifier.width(5.dp))
                val elevation1 = ButtonDefaults.elevation(defaultElevation =4.dp)
                // Search passes uiState, viewModel, context and pageType through filterTwoClick,
                // so the field values current at click time go along with the call.
                Button(
                    modifier = Modifier
                        .weight(3f),
                    elevation = elevation1,
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    onClick = {
                      filterTwoClick(uiState,viewModel,context,pageType)
                    },
                ) {
                    Text(text = stringResource(R.string.search), color = Color.White)
                }
            }
        }
    }

}


/**
 * Start, or single date, field. On the speeds route it shows a Date label and a
 * TimePickerComponent that is given the defaultFromDateText state itself. On every other route it
 * shows a Start label and a DateAndTimePickerComponent that is given the current string. Either
 * way, edits are written back into uiState.defaultFromDateText.
 */
@Composable
private fun StartTimeSelected(uiState: ReportsUiState,
                      viewModel: ReportsViewModel,
                      type: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                if (type ==
                    ScreenDestination.SpeedsScreen.route) {
                    R.string.date
                } else {
                    R.string.start
                }
            ),
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )
        Box(modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(5.dp))) {
            if(type == ScreenDestination.SpeedsScreen.route){
                TimePickerComponent(uiState.defaultFromDateText,
                    mainBackgroundColor = Color(0xFFEEEEEE),
                    textColor = Color.Gray,
                    onValueChange = {
                        uiState.defaultFromDateText.value = it
                    })
            }else {
                DateAndTimePickerComponent(
                    value = uiState.defaultFromDateText.value,
                    outlinedTextField = Color.Gray,
                    textColor = Color.Gray,
                    backgroundColor = Color(0xFFEEEEEE),
                    placeHolderColor = Color.Gray,
                    placeholder = stringResource(
                        if (type == ScreenDestination.SpeedsScreen.route) {
                            R.string.date
                        } else {
                            R.string.from_date
                        }
                    ),
                    onValueChange = {
                        uiState.defaultFromDateText.value = it
                    }
                )
            }
        }
    }
}

/**
 * End field, writing each edit into uiState.defaultToDateText. filterItem leaves it out on the
 * speeds route, where only one date is taken.
 */
@Composable
private fun EndTimeSelected(uiState: ReportsUiState,
                    viewModel: ReportsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.end),
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )

        Box(modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(5.dp))) {
            DateAndTimePickerComponent(
                value = uiState.defaultToDateText.value,
                outlinedTextField = Color.Gray,
                textColor = Color.Gray,
                backgroundColor = Color(0xFFEEEEEE),
                placeHolderColor = Color.Gray,
                placeholder = stringResource(R.string.to_date),
                onValueChange = {
                    uiState.defaultToDateText.value = it
                }
            )
        }
    }
}


/** The filter of a report: device, position type (routing details), dates, speed criterion (speed report). */
@Composable
private fun filterItem(pageType: String, uiState: ReportsUiState, viewModel: ReportsViewModel) {
    // The 70.dp bottom padding leaves room at the end of the scroll, so the last field can move
    // clear of the Clear and Search row that Filter lays over the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 70.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            Text(
                text = stringResource(R.string.device),
                color = Color.Gray,
                style = MaterialTheme.typography.titleSmall
            )
            // The selected device text and the group list come from uiState. Both callbacks build
            // a closure with viewModel on every event and call it immediately; the device callback
            // passes the chosen name and id through.
            AppDropDownMenuDevicesGroup(
                selectedItem = uiState.defaultDevicesText,
                selectedGroups = uiState.listGroupDevices,
                backGroundColor = Color(0xFFEEEEEE),
                txtColor = Color.Gray,
                iconColor = Color.Gray,
                onItemSelected = { BottomSheetReportsScreenFilterClosure1x1x1x1x1x1(viewModel)() },
                onDeviceSelected = { name, id -> BottomSheetReportsScreenFilterClosure1x1x1x1x1x2(viewModel)(name, id) }
            )
        }
        // Example: on the routing details route the form shows device, location, start and end. On
        // the speeds route it shows device, a single date through the time picker, and the speed
        // criterion. On any other route it shows device, start and end.
        if (pageType == ScreenDestination.RoutingDetailsScreen.route) {
            TypeSelected(uiState)
        }
        StartTimeSelected(uiState, viewModel, pageType)
        if (pageType != ScreenDestination.SpeedsScreen.route) {
            EndTimeSelected(uiState, viewModel)
        }
        if (pageType == ScreenDestination.SpeedsScreen.route) {
            Column {
                Text(
                    text = stringResource(R.string.speed_criterion),
                    color = Color.Gray,
                    style = MaterialTheme.typography.titleSmall
                )
                // KeyboardType.Number only chooses the on-screen keyboard. Each edit goes as
                // entered to the closure built from uiState.
                AppPrimaryBasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFEEEEEE)),
                    value = uiState.standardSpeed,
                    singleLine = true,
                    keyboardType = KeyboardType.Number,
                    onValueChange = { BottomSheetReportsScreenFilterClosure1x1x5x1x1x1(uiState)(it) }
                )
            }
        }
    }
}

/** The position type of the routing details' filter (GPS, LBS, Wifi, Bluetooth). */
@Composable
private fun TypeSelected(uiState: ReportsUiState) {
    // The open or closed flag lives only in this composable through remember. It resets to closed
    // whenever TypeSelected leaves the composition and is not kept across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    Column {
        Text(
            text = stringResource(R.string.location),
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(Color(0xFFEEEEEE))
                    .clickable { expanded = true }
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty type is displayed as the localized All string instead of a blank row.
                Text(
                    text = uiState.type.value.ifEmpty { stringResource(R.string.all) },
                    color = Color.Gray,
                    modifier = Modifier.weight(1f)
                )
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color.Gray)
            }
            // Dismissing, for example by tapping outside, closes the menu and also runs
            // BottomSheetReportsScreenFilterClosure1x1x2x1x1 with no key.
            DropdownMenu(expanded = expanded, onDismissRequest = {
                expanded = false
                BottomSheetReportsScreenFilterClosure1x1x2x1x1()
            }) {
                // Each coordinateTypes entry is destructured into key and name. The name is shown
                // and the key is handed to the closure built from uiState, after the menu has been
                // closed.
                AppList.coordinateTypes.forEach { (key, name) ->
                    DropdownMenuItem(text = { Text(name) }, onClick = {
                        expanded = false
                        BottomSheetReportsScreenFilterClosure1x1x2x1x2(uiState)(key)
                    })
                }
            }
        }
    }
}

/**
 * Both click helpers only build the matching closure from their arguments and invoke it at once;
 * they keep no state between clicks.
 */
private fun filterOneClick(viewModel: ReportsViewModel) {
    BottomSheetReportsScreenFilterClosure2x1x1x1(viewModel)()
}

private fun filterTwoClick(uiState: ReportsUiState, viewModel: ReportsViewModel, context: Context, pageType: String) {
    BottomSheetReportsScreenFilterClosure2x1x1x2(uiState, viewModel, context, pageType)()
}
