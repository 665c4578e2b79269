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
        item(content = BottomSheetDevicesScreenAddDevicesClosure1x1(uiState, viewModel))
        item(content = BottomSheetDevicesScreenAddDevicesClosure1x2(uiState))
        this.gridItems(AppListDevices.deviceTransportationIcon.toList(), 4, language = "fa",
            itemContent = BottomSheetDevicesScreenAddDevicesClosure1x3(uiState))
        item {
            Spacer(modifier = Modifier.height(70.dp))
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
    Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
        LazyColumn {
            item(content = BottomSheetDevicesScreenFilterDevicesClosure1x1x1(uiState))
            item(content = BottomSheetDevicesScreenFilterDevicesClosure1x1x2(uiState))
            this.gridItems(AppListDevices.deviceTransportationIcon.toList(), 4, language = "fa",
                itemContent = BottomSheetDevicesScreenFilterDevicesClosure1x1x3(uiState))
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
    val deletedDialogState = remember { mutableStateOf(false) }
    var deletedDialog by deletedDialogState
    val sheetState = rememberModalBottomSheetState(true)
    val showOptionBottomSheetDevicesState = remember { mutableStateOf(false) }
    var showOptionBottomSheetDevices by showOptionBottomSheetDevicesState
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 0.dp)) {
        LazyColumn {
            item(content = BottomSheetDevicesScreenOptionItemClosure1x1x1(devicesModel, viewModel, context, uiState,
                showOptionBottomSheetDevicesState, deletedDialogState))
        }
        if (deletedDialog) {
            CustomArcShapeDialog(title = stringResource(id = R.string.delete_user_dialog_text),
                description = ""
            ) {
                if (it == "delete") {
                    viewModel.deleteDevices(devicesModel?.id.toString())
                    viewModel.toggleBottomSheet(null)
                }
                deletedDialog = false
            }
        }
    }
    if (showOptionBottomSheetDevices) {
        ModalBottomSheet(onDismissRequest = { showOptionBottomSheetDevices = false },
            sheetState = sheetState,
            windowInsets = WindowInsets(0.dp),
            containerColor = Color.White,
            tonalElevation = 4.dp) {
            Box(modifier = Modifier, Alignment.TopStart) {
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
        devicesModel?.notificationSettings?.forEach { (key, value) ->
            item(content = BottomSheetDevicesScreenNotificationManagementUiClosure1x1x1(value, context, key, notificationSettings))
        }
    }
    Row(verticalAlignment = Alignment.Bottom,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 10.dp, vertical = 5.dp)) {
        Button(onClick = {
            devicesModel?.let { onUpdateNotificationSettings(it.id, notificationSettings) }
        },
            elevation = ButtonDefaults.elevation(4.dp),
            colors = ButtonDefaults.buttonColors(appPrimaryLightColor),
            shape = RoundedCornerShape(0.dp),
            modifier = Modifier
                .height(55.dp)
                .weight(1f)) {
            Text(text = "تایید تنظیمات دسترسی", maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
