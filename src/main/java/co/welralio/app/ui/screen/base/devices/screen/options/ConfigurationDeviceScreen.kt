package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.data.model.devices_configuration.DevicesConfigurations
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.intent.IntentController

/**
 * "Setting": the default configuration groups of the device, sent to it on confirmation.
 * "SettingManual": the same configuration commands, each sent by the user as an SMS to the device's SIM number;
 * the mobile-number dialog asks for that number first when the device has none.
 */
@Composable
fun ConfigurationDeviceScreen(
    receivedType: String,
    devicesModel: DevicesData?,
    viewModel: DevicesOptionViewModel = viewModel()
) {
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val openHelpDialog = remember { mutableStateOf(false) }
    val openMobileNumberDialog = remember { mutableStateOf(receivedType == "SettingManual" && devicesModel?.mobile.isNullOrBlank()) }
    Scaffold(containerColor = Color.White) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            if (devicesModel != null) {
                if (receivedType == "SettingManual") {
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(15.dp)) {
                        ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x1(uiStateHolder, devicesModel, viewModel)(this)
                    }
                    if (openMobileNumberDialog.value) {
                        MobileNumberDialog(openMobileNumberDialog, devicesModel, uiState, viewModel)
                    }
                } else {
                    Column(modifier = Modifier.fillMaxSize().padding(15.dp)) {
                        TopBar(stringResource(R.string.device_configuration), false, uiState)
                        Box(modifier = Modifier.weight(1f)) { ListDevicesConfiguration(devicesModel, viewModel) }
                        Button(
                            onClick = ConfigurationDeviceScreenConfigurationDeviceScreenClosure1x1x1x1(openHelpDialog),
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = appPrimaryLightColor),
                            content = `ComposableSingletons$ConfigurationDeviceScreenKt`.lambda_6
                        )
                    }
                    if (openHelpDialog.value) {
                        InfoDialog(openHelpDialog, viewModel, devicesModel.id.toString())
                    }
                }
            }
            SnackbarHost(
                hostState = viewModel.snackBarHostState, modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x5x1(uiStateHolder)(it) }
            )
        }
    }
}

@Composable
internal fun TopBar(title: String, manual: Boolean, uiState: DevicesOptionUiState) {
    Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 10.dp))
}

/** Asks before the default configuration is sent. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InfoDialog(openDialog: MutableState<Boolean>, viewModel: DevicesOptionViewModel, idDevice: String) {
    AlertDialog(onDismissRequest = ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x4x1(openDialog)) {
        Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
            Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(text = stringResource(R.string.device_configuration), fontWeight = FontWeight.SemiBold)
                ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1(openDialog, viewModel, idDevice)()
            }
        }
    }
}

@Composable
internal fun ListDevicesConfiguration(deviceModel: DevicesData, viewModel: DevicesOptionViewModel) {
    val lazyPagingItems = remember(deviceModel.id) { viewModel.getDefaultDevicesConfiguration(deviceModel.id.toString()) }
        .collectAsLazyPagingItems()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ConfigurationDeviceScreenListDevicesConfigurationClosure1x1(viewModel, lazyPagingItems)
        )
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (val refresh = lazyPagingItems.loadState.refresh) {
            is LoadState.Loading -> item(content = `ComposableSingletons$ConfigurationDeviceScreenKt`.lambda_7)
            is LoadState.Error -> item {
                Box(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = ConfigurationDeviceScreenErrorClosure1x1(lazyPagingItems)),
                    contentAlignment = Alignment.Center
                ) { Text(text = refresh.error.message.orEmpty(), color = Color.Gray) }
            }
            is LoadState.NotLoading -> if (lazyPagingItems.itemCount == 0) item(content = `ComposableSingletons$ConfigurationDeviceScreenKt`.lambda_8)
        }
        items(
            count = lazyPagingItems.itemCount,
            key = ConfigurationDeviceScreenListDevicesConfigurationClosure3x1,
            itemContent = { ConfigurationDeviceScreenListDevicesConfigurationClosure3x2(lazyPagingItems)(this, it) }
        )
    }
}

/** One configuration group: its name (a tap folds it) and, unfolded, its configurations. */
@Composable
internal fun ListDevicesConfigurations(
    data: DevicesConfigurationData,
    configurations: List<DevicesConfigurations>,
    expanded: Boolean,
    onItemClick: (Boolean, String, String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = ConfigurationDeviceScreenListDevicesConfigurationsClosure1x1x1(onItemClick, expanded)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = data.name.orEmpty(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (expanded) {
                configurations.forEach { Text(text = it.name.orEmpty(), color = Color.Gray, modifier = Modifier.padding(start = 8.dp, top = 4.dp)) }
            }
        }
    }
}

/** The configuration commands, each opening an SMS to the device's SIM number. */
@Composable
internal fun ListManualConfiguration(deviceModel: DevicesData, viewModel: DevicesOptionViewModel) {
    val context = LocalContext.current
    val lazyPagingItems = remember(deviceModel.id) { viewModel.getDefaultDevicesConfiguration(deviceModel.id.toString()) }
        .collectAsLazyPagingItems()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "${stringResource(R.string.mobile_number)}: ${deviceModel.mobile.orEmpty()}", color = Color.Gray)
        (0 until lazyPagingItems.itemCount).forEach { index ->
            val group = lazyPagingItems[index] ?: return@forEach
            group.configurations.forEach { configuration ->
                Card(
                    modifier = Modifier.fillMaxWidth().clickable {
                        IntentController.intentToSms(context, deviceModel.mobile.orEmpty(), configuration.command.orEmpty())
                    },
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(text = configuration.name.orEmpty(), fontWeight = FontWeight.SemiBold)
                        Text(text = configuration.command.orEmpty(), color = Color.Gray)
                    }
                }
            }
        }
    }
}

/** Asks for the device's SIM number and saves it on the device. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MobileNumberDialog(
    openDialog: MutableState<Boolean>,
    deviceModel: DevicesData?,
    uiState: DevicesOptionUiState,
    viewModel: DevicesOptionViewModel
) {
    val context = LocalContext.current
    val mobileNumber = remember { mutableStateOf(deviceModel?.mobile.orEmpty()) }
    AlertDialog(onDismissRequest = ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x2x1(openDialog)) {
        Box {
            Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(text = stringResource(R.string.confirm_mobile_number), fontWeight = FontWeight.SemiBold)
                    AppPrimaryBasicTextField(
                        value = mobileNumber,
                        singleLine = true,
                        placeHolder = "09xxxxxxxxx",
                        onValueChange = {
                            mobileNumber.value = it
                            ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x1x1x1x1(it)
                        }
                    )
                    ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x2x1(context, mobileNumber, deviceModel, uiState, viewModel, openDialog)()
                }
            }
            SnackbarHost(
                hostState = viewModel.snackBarHostState, modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { ConfigurationDeviceScreenMobileNumberDialogClosure1x2x1(uiState)(it) }
            )
        }
    }
}

@Composable
internal fun LoadingItem() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(60.dp), color = appSecondaryLightColor, strokeWidth = 3.dp)
    }
}

@Composable
internal fun DeviceItem() {
    Text(text = stringResource(R.string.empty_list), color = Color.Gray, modifier = Modifier.fillMaxWidth().padding(15.dp))
}
