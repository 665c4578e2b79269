/*
 * Renders the body of the monitor screen's modal bottom sheet and chooses one of three layouts
 * from the string in uiState.typeOfBottomSheet. The layouts are a three-column grid of map layer
 * entries, a list of device cards for a geofence with two action buttons, and a form for a fence's
 * name, description and colour with its own two buttons. Every layout reads from the shared
 * MonitorScreenUiState, and button and field actions go out through callbacks built by helper
 * functions from viewModel, uiState or the card's own state. CardFence draws one device's card,
 * and its two alert checkboxes keep their on/off state inside the card. The colour picker writes
 * straight back into uiState.hexColor, so the form's colour lives in shared state and not in this
 * composable.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.app.ColorController
import co.welralio.app.utils.extension.gridItems

import com.landeto.android.colorpicker.ClassicColorPicker
import com.landeto.android.colorpicker.HsvColor
import com.landeto.android.colorpicker.toColorInt

/**
 * Keeps no state of its own: the branch, the lists, the field texts and the colour all come from
 * uiState. The caller must therefore set typeOfBottomSheet and the related lists before the sheet
 * is shown, and a change to any of them recomposes the matching layout.
 */
@Composable
fun MonitorModalBottomSheet(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState
) {

    // Matching is by exact string: "mapLayer" and "selectFence" pick the first two layouts, and
    // any other value falls through to the fence form in the else branch.
    when (uiState.typeOfBottomSheet.value) {

        "mapLayer" -> {
            Box(modifier = Modifier.fillMaxWidth()) {
                LazyColumn {
                    item {
                        Spacer(modifier = Modifier.height(5.dp))
                    }

                    item {
                        Text(
                            text = stringResource(id = R.string.map_layers),
                            fontSize = 16.sp,
                            color = Color.Gray,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 20.dp)
                                .fillMaxWidth()
                        )
                    }

                    // Passes the map layer entries as a list with nColumns = 3, so each grid row
                    // holds up to three entries centred across the width. Each entry is drawn by
                    // the item content that the helper builds from viewModel and uiState.
                    gridItems(
                        data = AppListMapLayer.mapLayerIcon.toList(),
                        nColumns = 3,
                        horizontalArrangement = Arrangement.Center,
                        iconType = "fa",
                        itemContent = { MonitorModalBottomSheetMonitorModalBottomSheetClosure1x1x1(viewModel, uiState)(it) }
                    )
                }
            }
        }

        "selectFence" ->{
            // The box and the list share a fixed 400 dp height. The button row further down is
            // drawn inside the same box, so it lies on top of the lower part of the list and not
            // beneath it.
            Box( modifier = Modifier
                .height(400.dp)) {
                LazyColumn(modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp))
                {
                    // Nothing to show: close the sheet instead
                    if(uiState.listDevices.isEmpty() || uiState.listGeoFenceDevice.isEmpty() || uiState.listDevices.size>5){
                        // This runs while the lazy list content is being built, so the sheet is
                        // dismissed from inside composition. The early return also keeps last()
                        // below from running on an empty fence list. A device list longer than
                        // five entries is treated the same as an empty one.
                        return@LazyColumn viewModel.toggleModalBottomSheet(null)
                    }

                    // Only the final entry of listGeoFenceDevice is used, and the header and every
                    // device item are built against that one fence.
                    val geoFence  = uiState.listGeoFenceDevice.last()
                    // The header item is built from the selected fence alone, with no access to
                    // the device list.
                    item { MonitorModalBottomSheetMonitorModalBottomSheetClosure2x1x1(geoFence)(this) }
                    // One lazy item per device index. The helper receives the index and looks the
                    // device up in uiState itself, so the list must not shrink between counting
                    // and drawing.
                    items(uiState.listDevices.size) { MonitorModalBottomSheetMonitorModalBottomSheetClosure2x1x2(uiState, geoFence)(this, it) }
                    item{
                       // Leaves 120 dp of trailing space so the last device item can be scrolled
                       // up clear of the button row drawn over the bottom of the list.
                       Spacer(modifier = Modifier
                           .height(120.dp)
                           .padding(vertical = 5.dp))
                    }
                }
                // This is the exact negation of the check inside the list, so the buttons appear
                // only when the list content was built. For example, six devices close the sheet
                // and draw no buttons.
                if (!uiState.listDevices.isEmpty() && !uiState.listGeoFenceDevice.isEmpty() && uiState.listDevices.size<=5) {
                    // Wraps the button row in the same provider that the form branch uses, so both
                    // button rows are laid out under the same direction setting.
                    CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(), contentAlignment = Alignment.BottomCenter) {

                            // Twenty dp of padding on each side and none at the bottom, so the row
                            // sits flush with the bottom of the 400 dp box.
                            Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp,end = 20.dp , bottom = 0.dp)) {
                                // The weights split the row's free width 2:3 after the 5 dp
                                // spacer. On a 360 dp wide sheet, 320 dp remain inside the
                                // padding, minus 5 gives 315, so this button gets 126 dp and the
                                // next one 189 dp.
                                Button(onClick = MonitorModalBottomSheetMonitorModalBottomSheetClosure2x2x1x1x1(viewModel), colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),modifier = Modifier.weight(2f) , elevation = ButtonDefaults.elevation(
                                    defaultElevation = 4.dp
                                )) {
                                    // The label is hard-coded, not a string resource, so it does
                                    // not change with the app's locale.
                                    Text(
                                        text = "لغو",
                                        maxLines = 4,
                                        overflow = TextOverflow.Clip,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.button,
                                        color = Color.White,
                                        modifier = Modifier
                                            .fillMaxWidth(1f)
                                            .padding(PaddingValues(vertical = 5.dp))
                                    )
                                }
                                Spacer(modifier = Modifier.width(5.dp))
                                // The primary-coloured, wider button. Its click handler is built
                                // from viewModel alone, like the grey one beside it.
                                Button(onClick = MonitorModalBottomSheetMonitorModalBottomSheetClosure2x2x1x1x2(viewModel), colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),modifier = Modifier.weight(3f) , elevation = ButtonDefaults.elevation(
                                    defaultElevation = 4.dp
                                )) {
                                    Text(
                                        text = "  گزارش  ",
                                        maxLines = 4,
                                        overflow = TextOverflow.Clip,
                                        textAlign = TextAlign.Center,
                                        color = Color.White,
                                        style = MaterialTheme.typography.button,
                                        modifier = Modifier
                                            .fillMaxWidth(1f)
                                            .padding(PaddingValues(vertical = 5.dp))
                                    )
                                }


                            }
                        }
                    }
                }
            }
        }

        else -> {
            // The default layout: name field, description field, colour picker and buttons stacked
            // top to bottom at their natural heights.
            Column(modifier = Modifier.fillMaxWidth()) {

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp)
                ) {
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.fence_name),
                            fontSize = 14.sp,
                            color = Color.Gray
                        )
                        // The grey field box has a fixed 48 dp height. Because the field below
                        // allows more than one line, longer text wraps inside that height rather
                        // than growing the box.
                        Box(
                            contentAlignment = Alignment.CenterEnd,
                            modifier = Modifier
                                .background(Color(0xFFEEEEEE))
                                .height(48.dp)
                                .padding(horizontal = 10.dp)
                        ) {
                            // Shows uiState.nameBarrier. Unlike the button handlers, the change
                            // handler is passed as an existing function value and is not built
                            // from viewModel or uiState here.
                            AppPrimaryBasicTextField(
                                modifier = Modifier.fillMaxWidth(),
                                value = uiState.nameBarrier,
                                singleLine = false,
                                readOnly = false,
                                keyboardType = KeyboardType.Text,
                                textStyle = TextStyle(
                                    textAlign = TextAlign.Start,
                                    color = Color.Gray,
                                ),
                                cursorBrush = SolidColor(appPrimaryLightColor),
                                onValueChange = MonitorModalBottomSheetMonitorModalBottomSheetClosure3x1x1x1x1,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(3.dp))

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp)
                ) {
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.description),
                            fontSize = 14.sp,
                            color = Color.Gray
                        )
                        Box(
                            contentAlignment = Alignment.CenterEnd,
                            modifier = Modifier
                                .background(Color(0xFFEEEEEE))
                                .height(48.dp)
                                .padding(horizontal = 10.dp)
                        ) {
                            // The same setup as the name field, but bound to
                            // uiState.descriptionBarrier and given its own change handler.
                            AppPrimaryBasicTextField(
                                modifier = Modifier.fillMaxWidth(),
                                value = uiState.descriptionBarrier,
                                singleLine = false,
                                readOnly = false,
                                keyboardType = KeyboardType.Text,
                                textStyle = TextStyle(
                                    textAlign = TextAlign.Start,
                                    color = Color.Gray,
                                ),
                                cursorBrush = SolidColor(appPrimaryLightColor),
                                onValueChange = MonitorModalBottomSheetMonitorModalBottomSheetClosure3x2x1x1x1,
                            )
                        }
                    }
                }

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                ) {

                    // The picker's colour comes from uiState.hexColor on every recomposition,
                    // converted from hex to an int, then to a Color, then to HSV. Each change goes
                    // back the other way, from HSV to an int and then to hex, and is written into
                    // hexColor, which in turn redraws the picker. The alpha bar is hidden, so the
                    // user cannot edit alpha here.
                    ClassicColorPicker(modifier = Modifier
                        .height(150.dp),color =HsvColor.from(Color(ColorController.hexColorToIntColor(uiState.hexColor.value))),showAlphaBar = false , onColorChanged = { color: HsvColor ->
                        val colorInt: Int = color.toColorInt()
                        uiState.hexColor.value = ColorController.intColorToHexColor(colorInt)
                        })

                }

                // Uses the same provider and button proportions as the device list branch.
                CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                    Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp,end = 20.dp , bottom = 0.dp)) {
                            Button(onClick = MonitorModalBottomSheetMonitorModalBottomSheetClosure3x4x1x1x1(viewModel), colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),modifier = Modifier.weight(2f) , elevation = ButtonDefaults.elevation(
                                defaultElevation = 4.dp
                            )) {
                                Text(
                                    text = "لغو",
                                    maxLines = 4,
                                    overflow = TextOverflow.Clip,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.button,
                                    color = Color.White,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(PaddingValues(vertical = 5.dp))
                                )
                            }
                            Spacer(modifier = Modifier.width(5.dp))
                            // Takes its label from the register string resource, whereas the grey
                            // button beside it shows hard-coded text.
                            Button(onClick = MonitorModalBottomSheetMonitorModalBottomSheetClosure3x4x1x1x2(viewModel), colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),modifier = Modifier.weight(3f) , elevation = ButtonDefaults.elevation(
                                defaultElevation = 4.dp
                            )) {
                                Text(
                                    text = stringResource(id = R.string.register),
                                    maxLines = 4,
                                    overflow = TextOverflow.Clip,
                                    textAlign = TextAlign.Center,
                                    color = Color.White,
                                    style = MaterialTheme.typography.button,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(PaddingValues(vertical = 5.dp))
                                )
                            }
                        }
                    }
                }


            }
        }
    }
}

/**
 * Draws one device's card for the geofence identified by idGeoFence, with a name row, a divider
 * and two alert checkboxes. The checkbox values are local to the card and are not read from state,
 * so each time the card enters composition both boxes start unchecked.
 */
@Composable
internal fun CardFence(devices :ListDevices, state:MonitorScreenUiState, idGeoFence:Int) {

    // Remembered per card instance. If a card leaves composition, for example by scrolling out of
    // the lazy list, and comes back, it starts false again.
    val enter = remember {
        mutableStateOf(false)
    }
    val exit = remember {
        mutableStateOf(false)
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation =  4.dp,
            )
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)) {

                Row() {
                    // A device with no name shows an empty row rather than failing.
                    Text(text = devices.name?:"")
                }
                Spacer(modifier = Modifier.height(4.dp))
                Divider(thickness = 0.5 .dp, color = Color.Gray)
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth()) {

                    // The exit-alert box. Its handler gets both checkbox states, the shared state
                    // and the fence id, so a change here has access to the enter box as well.
                    AppSimpleCheckBox(
                        label = stringResource(id = R.string.outer_alert), checkedState = exit,
                        onCheckedChange = MonitorModalBottomSheetCardFenceClosure1x1x1x2x1(exit, state, idGeoFence, enter))

                    Spacer(modifier = Modifier.width(10.dp))
                    // The enter-alert box. It receives the same inputs as the exit handler, but
                    // with the enter and exit states in swapped order.
                    AppSimpleCheckBox(
                        label = stringResource(id = R.string.enter_alert), checkedState = enter,
                        onCheckedChange = MonitorModalBottomSheetCardFenceClosure1x1x1x2x2(enter, state, idGeoFence, exit))


                }
            }
        }
    }
}
