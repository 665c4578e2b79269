package co.welralio.app.ui.screen.base.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.component.osm.mapview.AppMapView
import co.welralio.app.ui.screen.base.history.component.HistoryModalBottomSheet
import co.welralio.app.ui.screen.base.history.component.PrimaryBottomSheetContent
import co.welralio.app.ui.screen.base.history.component.SecondaryBottomSheetContent
import org.osmdroid.views.overlay.Polygon

/**
 * The History tab: a device's route for a time range on the map. The sheet holds the search form ("primary") and,
 * once a route came, its playback and display options ("secondary"); trips, playback speed and map layers open in
 * a modal sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(viewModel: HistoryScreenViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    BottomSheetScaffold(
        sheetContent = {
            if (uiState.typeOfScaffoldBottomSheet.value == "secondary") {
                SecondaryBottomSheetContent(viewModel, uiState) {}
            } else {
                PrimaryBottomSheetContent(viewModel, uiState)
            }
        },
        scaffoldState = viewModel.bottomSheetScaffoldState,
        sheetPeekHeight = 60.dp,
        sheetDragHandle = {},
        snackbarHost = {
            SnackbarHost(
                hostState = viewModel.snackBarHostState,
                snackbar = {
                    AppSnackBarTertiaryResponseMessageTypeThree(uiState.status, uiState.message) { viewModel.hideSnackBar() }
                }
            )
        },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                AppMapView(
                    mapName = uiState.mapName,
                    onDispose = { viewModel.initialized = false },
                    onLoad = { mapView ->
                        mapView.setTilesScaledToDpi(false)
                        viewModel.initializeData(
                            mapView,
                            mapView.controller,
                            Polygon(),
                            "",
                            context.resources,
                            context.resources.getDrawable(R.drawable.car_marker, null)
                        )
                    }
                )
            }
        }
    )

    if (uiState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.toggleModalBottomSheet(null) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White
        ) {
            Box(modifier = Modifier.wrapContentHeight()) {
                HistoryModalBottomSheet(viewModel, uiState)
            }
        }
    }
}
