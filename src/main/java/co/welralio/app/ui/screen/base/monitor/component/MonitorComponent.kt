package co.welralio.app.ui.screen.base.monitor.component

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.app.ColorController
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController

/**
 * MonitorScreen : the search field over the map; what is typed filters [MonitorListDevicesSearchableComponent].
 * */
@Composable
fun MonitorSearchMapComponent(
    mode: MonitorScreenViewMode,
    state: MonitorScreenUiState,
    changeScreen: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Rounded.Search, contentDescription = "", tint = Color.Gray)
        Box(modifier = Modifier.weight(1f)) {
            AppPrimaryBasicTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.searchDevices,
                singleLine = true,
                textStyle = TextStyle(textAlign = TextAlign.Start, color = Color.DarkGray),
                cursorBrush = SolidColor(appPrimaryLightColor),
                placeHolder = stringResource(R.string.selecting_device),
                onValueChange = MonitorComponentEditableListClosure2
            )
        }
        // opens and closes the device management sheet
        IconButton(onClick = { scope.launch(block = MonitorScaffoldBottomSheetMonitorBottomSheetDragHandleClosure1x1(mode)) }) {
            Icon(imageVector = Icons.Rounded.Menu, contentDescription = stringResource(R.string.device_management), tint = Color.Gray)
        }
    }
}

/**
 * MonitorScreen : one map control button; [action] says what it does (see [MonitorScreenViewMode.activeButtonMapController]),
 * 100 reloads the devices, 55 shows the user's own location.
 * */
@Composable
fun MonitorSingleButtonMapControllerComponent(
    mapController: IMapController,
    painter: Painter,
    mode: MonitorScreenViewMode,
    state: MonitorScreenUiState,
    action: Int,
    canExpand: Boolean = false,
    alignEnd: Boolean = false,
    withSubTitle: String? = null,
    word: String? = null
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val manualLoading = remember { mutableStateOf(false) }
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val launcherMultiplePermissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            state.locationRequiredAndPermissionsGranted.value = true
            mode.startUpdateCurrentLocation(context)
            mode.initCurrentLocation(context)
        }
    }
    val onClick: () -> Unit = when (action) {
        100 -> {
            {
                scope.launch(block = MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x1(AtomicReference(manualLoading)))
                mode.getDevices(null)
            }
        }
        55 -> MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x3(
            permissions, state, mode, context, launcherMultiplePermissions
        )
        else -> {
            { mode.activeButtonMapController(action) }
        }
    }
    val active = state.activeButtonMapController == action || (canExpand && state.showFenceIcon.value)
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (alignEnd && withSubTitle != null) {
            Text(text = withSubTitle, color = Color.DarkGray, style = MaterialTheme.typography.labelMedium)
            Spacer(modifier = Modifier.width(5.dp))
        }
        Card(
            modifier = Modifier
                .size(40.dp)
                .testTag("MapController$action")
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = if (active) appPrimaryLightColor else Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                if (manualLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        painter = painter,
                        contentDescription = withSubTitle ?: "",
                        modifier = Modifier.size(if (word == null) 22.dp else 18.dp),
                        tint = if (active) Color.White else Color.DarkGray
                    )
                    word?.let { MapControllerWord(it, active) }
                }
            }
        }
    }
}

/**
 * MonitorScreen : two map control buttons in one card: 2/22 zoom in/out, 4/44 draw a polygon/circle barrier.
 * */
@Composable
fun MonitorDoubleButtonMapControllerComponent(
    mapController: IMapController,
    painter1: Painter,
    painter2: Painter,
    mode: MonitorScreenViewMode,
    state: MonitorScreenUiState,
    action1: Int,
    action2: Int,
    word1: String,
    word2: String
) {
    Card(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column {
            listOf(Triple(action1, painter1, word1), Triple(action2, painter2, word2)).forEach { (action, painter, word) ->
                val active = state.activeButtonMapController == action
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(if (active) appPrimaryLightColor else Color.White)
                        .testTag("MapController$action")
                        .clickable {
                            when (action) {
                                2 -> mode.mapZoomIn(mapController)
                                22 -> mode.mapZoomOut(mapController)
                                else -> mode.activeButtonMapController(action)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                            tint = if (active) Color.White else Color.DarkGray
                        )
                        MapControllerWord(word, active)
                    }
                }
            }
        }
    }
}

/** The word under a map control's stand-in icon, in the style of the live-location controls' icon texts. */
@Composable
fun MapControllerWord(word: String, active: Boolean) = Text(
    text = word,
    maxLines = 1,
    style = MaterialTheme.typography.labelSmall.copy(
        color = if (active) Color.White else Color.DarkGray, fontSize = 6.sp, fontWeight = FontWeight.Bold
    )
)

/**
 * MonitorScreen : the devices whose name or IMEI holds the searched text; a tap moves the map to the device.
 * */
@Composable
fun MonitorListDevicesSearchableComponent(
    mode: MonitorScreenViewMode,
    state: MonitorScreenUiState
) {
    val search = state.searchDevices.value.trim()
    if (search.isEmpty()) return
    val devices = state.listDevices.filter {
        (it.name ?: "").contains(search, ignoreCase = true) || (it.imei ?: "").contains(search)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        LazyColumn(modifier = Modifier.heightIn(max = 250.dp)) {
            if (devices.isEmpty()) {
                item { Text(text = stringResource(R.string.empty_list), color = Color.Gray, modifier = Modifier.padding(10.dp)) }
            }
            items(devices.size) { index ->
                val item = devices[index]
                Text(
                    text = item.name ?: "",
                    color = Color.DarkGray,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = MonitorComponentMonitorListDevicesSearchableComponentClosure1x1x1(item, mode))
                        .padding(10.dp)
                )
            }
        }
    }
}

/**
 * MonitorScreen (devices tab) : the groups, each expandable to its devices of the chosen status tab.
 * */
@Composable
fun ExpandableList_DevicesGroupInMonitorScreen(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState,
    modifier: Modifier,
    changeScreen: (String) -> Unit = {}
) {
    val groups = uiState.listGroupDevicesFilterable
    val collapsedState = remember(groups) { mutableStateListOf(*Array(groups.size) { false }) }
    LazyColumn {
        groups.forEachIndexed { index, dataItem ->
            val collapsed = collapsedState.getOrElse(index) { false }
            val title = dataItem.name ?: ""
            item(key = "group${dataItem.id}") {
                MonitorComponentExpandableListDevicesGroupInMonitorScreenClosure1x1x1(
                    modifier, dataItem, collapsedState, index, collapsed, title
                )(this)
            }
            if (!collapsed) {
                val devicesState = mutableStateOf(dataItem.devices.filter {
                    when (uiState.tabIndexDrawableMonitorDeviceStatus) {
                        1 -> it.data?.connection_status == "online"
                        2 -> it.data?.connection_status == "offline"
                        else -> true
                    }
                })
                items(devicesState.value.size) {
                    MonitorComponentExpandableListDevicesGroupInMonitorScreenClosure1x1x4(
                        viewModel, uiState, changeScreen, devicesState
                    )(this, it)
                }
            }
        }
        item { Spacer(Modifier.size(60.dp)) }
    }
}

/**
 * MonitorScreen (devices tab) : one device; a tap closes the sheet and moves the map to it.
 * */
@Composable
fun CardView_ListCategoriesDevicesFilterable(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState,
    modifier: Modifier,
    devices: ListDevices,
    changeScreen: (String) -> Unit
) {
    val online = devices.data?.connection_status == "online"
    val scope = rememberCoroutineScope()
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .clickable {
                viewModel.closeScaffoldBottomSheet(scope.coroutineContext)
                viewModel.mapMoveToTarget(devices.data?.location?.latitude, devices.data?.location?.longitude, 18.0)
            },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(if (online) Color(0xFF51CF66) else Color(0xFFADB5BD))
            )
            Spacer(Modifier.width(8.dp))
            Text(text = devices.name ?: "", color = Color.DarkGray, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * MonitorScreen (group tab) : the field and button that add a group.
 * */
@Composable
fun OutlinedTextField_InsertDevicesCategoryInMonitorScreen(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState
) {
    val selectedText = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            GroupNameField(selectedText, stringResource(R.string.group_name))
            IconButton(
                onClick = MonitorComponentOutlinedTextFieldInsertDevicesCategoryInMonitorScreenClosure4x1x2(
                    viewModel, selectedText, showError
                )
            ) {
                Icon(imageVector = Icons.Rounded.Check, contentDescription = stringResource(R.string.register), tint = appPrimaryLightColor)
            }
        }
        if (showError.value) {
            Text(text = stringResource(R.string.validation_error), color = Color.Red, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The field of a group's name, in a group row. */
@Composable
private fun RowScope.GroupNameField(selectedText: MutableState<String>, placeHolder: String = "") {
    Box(
        modifier = Modifier
            .weight(1f)
            .background(Color(0xFFEEEEEE))
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = selectedText,
            singleLine = true,
            textStyle = TextStyle(textAlign = TextAlign.Start, color = Color.DarkGray),
            cursorBrush = SolidColor(appPrimaryLightColor),
            placeHolder = placeHolder,
            onValueChange = MonitorComponentEditableListClosure2
        )
    }
}

/**
 * MonitorScreen (group tab) : the field that renames [deviceCategory]; [callBack] closes it.
 * */
@Composable
fun OutlinedTextField_EditDevicesGroupInMonitorScreen(
    viewModel: MonitorScreenViewMode,
    deviceCategory: ListDevicesResult,
    callBack: () -> Unit = MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure
) {
    val selectedText = remember { mutableStateOf(deviceCategory.name ?: "") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        GroupNameField(selectedText)
        IconButton(
            onClick = MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure4x1x1x2(
                viewModel, deviceCategory, callBack, selectedText
            )
        ) {
            Icon(imageVector = Icons.Rounded.Check, contentDescription = stringResource(R.string.register), tint = appPrimaryLightColor)
        }
        IconButton(onClick = MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure4x1x2x1x1(callBack)) {
            Icon(imageVector = Icons.Rounded.Close, contentDescription = stringResource(R.string.cancel), tint = Color.Gray)
        }
    }
}

/**
 * MonitorScreen (group tab) : one group with its rename and delete buttons; the first (default) group has none.
 * */
@Composable
fun CardView_ListCategoriesDevices(
    viewModel: MonitorScreenViewMode,
    deviceCategory: ListDevicesResult,
    isDefault: Boolean
) {
    val editState = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFEEEEEE))
    ) {
        Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp)) {
            if (editState.value) {
                OutlinedTextField_EditDevicesGroupInMonitorScreen(
                    viewModel, deviceCategory, MonitorComponentCardViewListCategoriesDevicesClosure1x1x1(editState)
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = deviceCategory.name ?: "",
                        color = Color.DarkGray,
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 12.dp)
                    )
                    if (!isDefault) {
                        IconButton(onClick = MonitorComponentCardViewListCategoriesDevicesClosure1x2x1(editState)) {
                            Icon(imageVector = Icons.Rounded.Edit, contentDescription = stringResource(R.string.edit), tint = Color.Gray)
                        }
                        IconButton(onClick = { viewModel.deleteGroupOfDevice(deviceCategory.id.toString()) }) {
                            Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete), tint = Color.Gray)
                        }
                    }
                }
            }
        }
    }
}

/**
 * MonitorScreen (barrier tab) : one barrier with its colour, and its edit and delete buttons.
 * */
@Composable
fun CardView_ListBarrier(barriersResult: BarriersResult, viewModel: MonitorScreenViewMode) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFEEEEEE))
    ) {
        Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(Color(ColorController.hexColorToIntColor("#${barriersResult.color}")))
            )
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = barriersResult.name, color = Color.DarkGray)
                if (!barriersResult.description.isNullOrEmpty()) {
                    Text(text = barriersResult.description, color = Color.Gray, style = MaterialTheme.typography.labelSmall)
                }
            }
            IconButton(onClick = MonitorComponentCardViewListBarrierClosure1x1x3x1(viewModel, barriersResult)) {
                Icon(imageVector = Icons.Rounded.Edit, contentDescription = stringResource(R.string.edit), tint = Color.Gray)
            }
            IconButton(onClick = MonitorComponentCardViewListBarrierClosure1x1x2x1(viewModel, barriersResult)) {
                Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete), tint = Color.Gray)
            }
        }
    }
}

@Composable
fun LazyItemScope.listCategoryItem(viewModel: MonitorScreenViewMode, uiState: MonitorScreenUiState, index: Int) =
    MonitorScaffoldBottomSheetListCategoryClosure1x1(viewModel, uiState)(this, index)

@Composable
fun LazyItemScope.barrierItem(uiState: MonitorScreenUiState, viewModel: MonitorScreenViewMode, index: Int) =
    MonitorScaffoldBottomSheetBarrierBodyClosure1x1x1(uiState, viewModel)(this, index)
