package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppOutlinedTextFieldSearchView
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import kotlinx.coroutines.flow.emptyFlow

/**
 * The Devices tab: the search bar and filter button, the paged list of devices (the default list, the search
 * results or the filtered list), the add button and the sheet for filtering, adding and a device's options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevicesScreen(
    viewModel: DevicesFragmentViewModel = hiltViewModel(),
    changeScreen: (String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val searchDevices = remember { viewModel.getSearchQueryDevices() }
    val filteredDevices = remember(uiState.enableCustomSearchFilterList, uiState.updatedUiState) {
        if (uiState.enableCustomSearchFilterList) viewModel.getCustomFilteredDevices() else null
    }
    val devices = (filteredDevices
        ?: if (uiState.searchQuery.value.isNotEmpty()) searchDevices else uiState.lazyPagingItems ?: emptyFlow())
        .collectAsLazyPagingItems()
    LaunchedEffect(devices) {
        viewModel.refreshUiAction.collect { devices.refresh() }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(viewModel, uiState)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(devices.itemCount) { index ->
                    devices[index]?.let { CardDevices(it, uiState, viewModel) }
                }
                if (devices.loadState.refresh is LoadState.Loading || devices.loadState.append is LoadState.Loading) {
                    item { ComposableSingletonsDevicesScreenKt.lambda_3(this) }
                }
                item { Box(modifier = Modifier.height(80.dp)) }
            }
        }
        ExtendedFloatingActionButton(
            text = { ComposableSingletonsDevicesScreenKt.lambda_1() },
            icon = { ComposableSingletonsDevicesScreenKt.lambda_2() },
            onClick = { viewModel.toggleBottomSheet("add") },
            containerColor = appPrimaryLightColor,
            modifier = Modifier.align(Alignment.BottomEnd).padding(15.dp)
        )
        DevicesSnackbar(viewModel, uiState, Modifier.align(Alignment.BottomCenter))
    }
    if (uiState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.toggleBottomSheet(null) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White
        ) {
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            Box(modifier = Modifier.height(screenHeight - 110.dp)) {
                BottomSheetDevicesScreen(viewModel, uiState, uiState.devicesModel.value)
                DevicesSnackbar(viewModel, uiState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}

@Composable
private fun DevicesSnackbar(viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState, modifier: Modifier) {
    SnackbarHost(hostState = viewModel.snackBarHostState, modifier = modifier) {
        AppSnackBarTertiaryResponseMessageTypeThree(uiState.status, uiState.message) { it.dismiss() }
    }
}

@Composable
private fun TopBar(viewModel: DevicesFragmentViewModel, uiState: DevicesFragmentUiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrushAppBar)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            AppOutlinedTextFieldSearchView(value = uiState.searchQuery.value) {
                uiState.searchQuery.value = it
                viewModel.setSearch(it)
            }
        }
        IconButton(onClick = DevicesScreenTopBarClosure2x1x1x1x5x1x1(viewModel)) {
            Icon(
                imageVector = Icons.Filled.FilterList,
                contentDescription = stringResource(R.string.filter_devices_text),
                tint = Color.White
            )
        }
    }
}
