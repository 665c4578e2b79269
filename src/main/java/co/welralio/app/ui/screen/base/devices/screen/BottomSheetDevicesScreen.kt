/*
 * Renders the devices bottom sheet, choosing from uiState.typeOfBottomSheet between an add-device
 * form, a filter form and a per-device options list. The add and filter forms each stack a
 * scrolling list of header items and an icon grid under a fixed pair of buttons, whose click
 * handlers are closures built over the view model. The options view keeps two local flags, one for
 * a delete confirmation dialog and one for a nested modal sheet of notification settings. It
 * passes both flags to its item closure, so that closure can open either one. The notification
 * sheet edits a copy of the device's settings and sends it back, with the device id, on confirm.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowCircleRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.extension.gridItems
import co.welralio.app.utils.keyboard.keyboardAsState

@Composable
fun BottomSheetDevicesScreen(viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState, devicesModel: DevicesData?) {
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            // The value "filter" selects the filter form and "options" selects the per-device
            // view. Any other value falls through to the add form, and only the options view
            // receives devicesModel.
            uiState.typeOfBottomSheet.value == "filter" -> FilterDevices(viewModel, uiState)
            uiState.typeOfBottomSheet.value == "options" -> OptionItem(devicesModel, viewModel, uiState)
            else -> AddDevices(viewModel, uiState)
        }
    }
}

@Composable
private fun AddDevices(viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboard by keyboardAsState()
    // Keep the list clear of the soft keyboard while it is open
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = if (keyboard.name == "Opened") 220.dp else 0.dp)) {
        // Each closure is built from the current state and then invoked with the LazyItemScope
        // receiver, so the item content is produced inside this list's scope.
        item { BottomSheetDevicesScreenAddDevicesClosure1x1(uiState, viewModel)(this) }
        item { BottomSheetDevicesScreenAddDevicesClosure1x2(uiState)(this) }
        // The transportation icon collection is turned into a list and handed to gridItems along
        // with 4 and "fa". Each entry is then drawn by the closure, which is called with the item
        // scope and that entry.
        this.gridItems(AppListDevices.deviceTransportationIcon.toList(), 4, iconType = "fa",
            itemContent = { BottomSheetDevicesScreenAddDevicesClosure1x3(uiState)(this, it) })
        // The list and the button Box below are both children of the caller's full-size Box, so
        // the buttons float over the list. This spacer lets the last grid row scroll up past them.
        item {
            Spacer(modifier = Modifier.height(70.dp))
        }
    }
    // BottomCenter alignment pins the button row to the bottom edge of the sheet, whatever the
    // list's scroll position.
    Box(modifier = Modifier.fillMaxSize(), Alignment.BottomCenter) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
            ) {
                // The weights 2f and 3f split the row's width after padding and spacer in a 2:3
                // ratio. For example, on a 360dp wide sheet, 360 − 30 − 5 = 325dp, giving 130dp to
                // this button and 195dp to the confirm button.
                Button(
                    onClick = BottomSheetDevicesScreenAddDevicesClosure2x1x1x1(viewModel),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    elevation = ButtonDefaults.elevation(4.dp),
                    modifier = Modifier.weight(2f)
                ) {
                    Icon(
                        Icons.Outlined.ArrowCircleRight,
                        "",
                        modifier = Modifier.size(ButtonDefaults.IconSize)
                    )
                    Spacer(Modifier.requiredWidth(ButtonDefaults.IconSpacing))
                    Text(text = stringResource(id = R.string.search_text))
                }
                Spacer(Modifier.width(5.dp))
                // This closure receives the software keyboard controller as well as the view
                // model, so confirming has access to the keyboard as well as the add action.
                Button(
                    onClick = BottomSheetDevicesScreenAddDevicesClosure2x1x1x2(keyboardController, viewModel),
                    colors = ButtonDefaults.buttonColors(appPrimaryLightColor),
                    elevation = ButtonDefaults.elevation(4.dp),
                    modifier = Modifier
                        .weight(3f)
                ) {
                    Text(text = stringResource(id = R.string.add_device_confirm_text))
                }
            }
        }
    }
}

@Composable
private fun FilterDevices(viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState) {
    // The Column has no size modifier, while the Box that follows fills the whole parent. As in
    // the add form, the buttons therefore overlay the list, and the 70dp spacer keeps the last
    // items reachable.
    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        LazyColumn {
            item { BottomSheetDevicesScreenFilterDevicesClosure1x1x1(uiState)(this) }
            item { BottomSheetDevicesScreenFilterDevicesClosure1x1x2(uiState)(this) }
            this.gridItems(AppListDevices.deviceTransportationIcon.toList(), 4, iconType = "fa",
                itemContent = { BottomSheetDevicesScreenFilterDevicesClosure1x1x3(uiState)(this, it) })
            item {
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize(), Alignment.BottomCenter) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
            ) {
                Button(
                    onClick = BottomSheetDevicesScreenFilterDevicesClosure2x1x1x1(viewModel),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(Color.Gray),
                    modifier = Modifier.weight(2f)
                ) {
                    Icon(imageVector = Icons.Outlined.ArrowCircleRight, contentDescription = "", modifier = Modifier.size(ButtonDefaults.IconSize))
                    Spacer(Modifier.requiredWidth(ButtonDefaults.IconSpacing))
                    Text(text = stringResource(id = R.string.search_text))
                }
                Spacer(Modifier.width(5.dp))
                // The layout mirrors the add form's button row. Only the closures and the confirm
                // label differ, so a layout change to one row is usually needed in both.
                Button(
                    onClick = BottomSheetDevicesScreenFilterDevicesClosure2x1x1x2(viewModel),
                    elevation = ButtonDefaults.elevation(4.dp),
                    colors = ButtonDefaults.buttonColors(appPrimaryLightColor),
                    modifier = Modifier
                        .weight(3f)
                ) {
                    Text(text = stringResource(id = R.string.filter_devices_text))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionItem(devicesModel: DevicesData?, viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState) {
    val context = LocalContext.current
    // The MutableState object is kept alongside the delegated var because the item closure below
    // needs the state itself in order to set it. The var gives the local code a plain boolean to
    // read and write.
    val deletedDialogState = remember { mutableStateOf(false) }
    var deletedDialog by deletedDialogState
    // Passing true skips the partially expanded state, so the nested sheet opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(true)
    val showOptionBottomSheetDevicesState = remember { mutableStateOf(false) }
    var showOptionBottomSheetDevices by showOptionBottomSheetDevicesState
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 0.dp)) {
        LazyColumn {
            // The closure receives the device, view model, context, uiState and both flag states.
            // Whatever it shows can open the delete dialog or the notification sheet by flipping
            // those states.
            item { BottomSheetDevicesScreenOptionItemClosure1x1x1(devicesModel, viewModel, context, uiState,
                showOptionBottomSheetDevicesState, deletedDialogState)(this) }
        }
        if (deletedDialog) {
            CustomArcShapeDialog(title = stringResource(id = R.string.delete_user_dialog_text),
                des = ""
            ) {
                // The dialog reports the chosen action as a string. Only "delete" removes the
                // device by id and then closes the outer sheet through toggleBottomSheet(null).
                // Any other answer only dismisses the dialog.
                if (it == "delete") {
                    viewModel.deleteDevices(devicesModel?.id.toString())
                    viewModel.toggleBottomSheet(null)
                }
                // The flag is cleared on every dialog result, so the dialog leaves composition
                // whether the user confirmed or not.
                deletedDialog = false
            }
        }
    }
    if (showOptionBottomSheetDevices) {
        // Dismissing by swipe or outside tap clears the flag, which removes the ModalBottomSheet
        // from composition on the next recomposition.
        ModalBottomSheet(onDismissRequest = { showOptionBottomSheetDevices = false },
            sheetState = sheetState,
            contentWindowInsets = { WindowInsets(0.dp) },
            containerColor = Color.White,
            tonalElevation = 4.dp) {
            Box(modifier = Modifier, Alignment.TopStart) {
                // The update callback is a closure over the view model. It receives the device id
                // and the edited settings map from the confirm button.
                NotificationManagementUi(devicesModel, BottomSheetDevicesScreenOptionItemClosure3x1x1(viewModel))
            }
        }
    }
}

@Composable
private fun BoxScope.NotificationManagementUi(devicesModel: DevicesData?, onUpdateNotificationSettings: (Int, Map<String, Boolean>) -> Unit) {
    val context = LocalContext.current
    // Editable copy of the device's settings, sent back on confirm
    val notificationSettings = remember { devicesModel?.notificationSettings?.toMutableMap() ?: mutableMapOf() }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 45.dp, top = 12.dp)) {
        // One list item is emitted per entry of the device's original settings. Each item gets the
        // original value for display and the shared copy to write into, so edits never touch
        // devicesModel itself. A null or empty map yields an empty list.
        devicesModel?.notificationSettings?.forEach { (key, value) ->
            item { BottomSheetDevicesScreenNotificationManagementUiClosure1x1x1(value, context, key, notificationSettings)(this) }
        }
    }
    // The Row is aligned to the bottom of the enclosing BoxScope, and the list's 45dp bottom
    // padding leaves room beneath the last setting for this button.
    Row(verticalAlignment = Alignment.Bottom,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 10.dp, vertical = 5.dp)) {
        // With no device the click does nothing. Otherwise the mutable copy is passed as a
        // read-only Map together with the device id.
        Button(onClick = {
            devicesModel?.let { onUpdateNotificationSettings(it.id, notificationSettings) }
        },
            elevation = ButtonDefaults.elevation(4.dp),
            colors = ButtonDefaults.buttonColors(appPrimaryLightColor),
            shape = RoundedCornerShape(0.dp),
            modifier = Modifier
                .height(55.dp)
                .weight(1f)) {
            // The label is a fixed string limited to one line, and it is cut with an ellipsis if
            // it is too wide for the button.
            Text(text = "تایید تنظیمات دسترسی", maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** A field of the devices sheets that shows [value] and offers [options]; [onSelect] gets the index chosen. */
@Composable
internal fun DevicesDropDown(label: String, value: MutableState<String>, options: List<String>, onSelect: (Int) -> Unit) {
    // The menu's open state is local to each dropdown, so several dropdowns on one sheet open and
    // close independently.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The visible text always reads the label, a colon and the current value, and tapping
        // anywhere on it opens the menu.
        Text(
            text = label + ": " + value.value,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .padding(vertical = 12.dp)
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The reported index is the option's position in options, so callers must map it back
            // against the same list. An empty list opens an empty menu.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded = false
                    onSelect(index)
                })
            }
        }
    }
}

/** A text field of the devices sheets, written into [value]. */
@Composable
internal fun DevicesTextField(label: String, value: MutableState<String>, keyboardType: KeyboardType = KeyboardType.Text) {
    // Every keystroke is written straight into the caller's MutableState, so the caller reads the
    // field's contents without any callback.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
    )
}

/** One icon of a devices sheet ([icon]: its name and drawable); a tap writes its name into [chosen]. */
@Composable
internal fun DevicesIconCell(icon: Pair<String, Int>, chosen: MutableState<String>) {
    // Modifier order matters here. The first 5dp padding acts as a margin outside the rounded
    // background, and the click area matches the background. The second 10dp padding spaces the
    // content inside it.
    Box(
        modifier = Modifier
            .padding(5.dp)
            .background(if (chosen.value == icon.first) Color(0XFF339AF0) else Color.White, RoundedCornerShape(5.dp))
            .clickable { chosen.value = icon.first }
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(icon.second), contentDescription = icon.first, modifier = Modifier.size(40.dp))
            Text(
                text = AppListDevices.deviceTransportationType(LocalContext.current)[icon.first] ?: icon.first,
                fontSize = 10.sp,
                color = if (chosen.value == icon.first) Color.White else Color.DarkGray
            )
        }
    }
}

// Composable contents of the devices bottom sheet that capture nothing
object ComposableSingletonsBottomSheetDevicesScreenKt {

    /**
     * It has the same shape as the 70dp spacers in the forms above, but is 80dp tall.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        // Trailing space at the end of the list
        Spacer(Modifier.height(80.dp))
    }

    /**
     * Each of these RowScope lambdas is button content: a single white bodyLarge text taken from a
     * string resource. This one shows the cancel label.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * It shows the register-order string.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_order),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        // Trailing space at the end of the list
        Spacer(Modifier.height(80.dp))
    }

    /**
     * It shows the clear-filter string.
     */
    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.clear_filter),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * It shows the search string.
     */
    internal val lambda6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * It shows the register-changes string.
     */
    internal val lambda7: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_changes),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
