package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import co.welralio.app.R
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * The sheet of the reports' bottom sheet scaffold: the "map" sheet shows a trip's route or a point (a stop,
 * a position) on a map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaffoldBottomSheetReports(
    pageType: String,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    type: String,
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
) {
    if (type == "map") {
        MapBody(bottomSheetScaffoldState, viewModel, uiState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MapBody(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
) {
    val scope = rememberCoroutineScope()
    val height = LocalConfiguration.current.screenHeightDp.dp / 2
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                tint = Color.Gray,
                modifier = Modifier
                    .padding(8.dp)
                    .size(28.dp)
                    .clickable { scope.launch { ScaffoldBottomSheetReportsScreenMapBodyClosure1x1x1x1(bottomSheetScaffoldState)(this) } }
            )
        }
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(height)) {
            ShowMap(viewModel, uiState)
        }
    }
}

@Composable
private fun ShowMap(viewModel: ReportsViewModel, uiState: ReportsUiState) {
    val refresh = uiState.refreshMap.value
    val lat = uiState.lat.value
    val lng = uiState.lng.value
    AndroidViewBinding(
        { inflater, parent, attach -> ScaffoldBottomSheetReportsScreenShowMapClosure(inflater, parent, attach) },
        modifier = Modifier.fillMaxWidth(),
        update = {
            val map = mapView
            map.setMultiTouchControls(true)
            if (refresh) {
                // a trip: its route between start and finish markers
                viewModel.clearMap(map)
                viewModel.mapPolyLine(map)
            } else if (lat != null && lng != null) {
                addMapMarker(map, lat, lng)
            }
        }
    )
}

/** Puts the one "Locator" marker of the sheet at [lat], [lng] and centres the map on it. */
private fun addMapMarker(map: MapView, lat: Double, lng: Double) {
    map.overlays.removeAll(ScaffoldBottomSheetReportsScreenAddMapMarkerClosure)
    val marker = Marker(map)
    marker.id = "Locator"
    marker.infoWindow = null
    marker.position = GeoPoint(lat, lng)
    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
    marker.icon = map.context.resources.getDrawable(R.drawable.bimappin, null)
    map.overlays.add(marker)
    map.controller.setZoom(16.0)
    map.controller.setCenter(marker.position)
    map.invalidate()
}
