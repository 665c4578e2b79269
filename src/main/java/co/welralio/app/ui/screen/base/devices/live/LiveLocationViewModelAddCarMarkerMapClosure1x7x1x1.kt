/*
 * Builds a device info window for a car marker, attaches it to the marker, pans the map so the
 * window will be visible, then opens it. The work is launched with async in the given scope and
 * awaited at once, so invoke returns only after the window is shown. map is passed to the info
 * window, while mapView supplies the projection for the pixel math.
 */
package co.welralio.app.ui.screen.base.devices.live

import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.ui.component.osm.DevicesInfoWindows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

internal class LiveLocationViewModelAddCarMarkerMapClosure1x7x1x1(
    private val map: MapView,
    private val viewModel: LiveLocationViewModel,
    private val model: LiveLocationModel?,
    private val marker: Marker,
    private val mapView: MapView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            val info = DevicesInfoWindows(
                map = map,
                device = viewModel.getListDevices(model),
                remoteDevicesRepository = viewModel.devicesRepository,
                typeMap = "shareOrLive",
                dataStoreController = viewModel.dataStoreController
            )
            marker.infoWindow = info
            val view = info.view
            // Measure specs of 0 mean UNSPECIFIED, so the view takes its natural size; without
            // this measuredWidth would still be 0.
            view.measure(0, 0)
            // Move the camera so the info window shown above the marker fits on screen
            val offsetInPixels = mapView.projection.toPixels(marker.position, null)
            // The target moves up by the view's measured width minus 100 px: a marker at y=800
            // with width 300 gives y=600, so the camera centres above the marker.
            offsetInPixels.set(
                offsetInPixels.x,
                offsetInPixels.y - view.measuredWidth + 100
            )
            val geoPointOffset = mapView.projection.fromPixels(
                offsetInPixels.x,
                offsetInPixels.y
            )
            // If mapController is null the camera stays put, but the window still opens.
            viewModel.mapController?.animateTo(geoPointOffset)
            marker.showInfoWindow()
        }.await()
    }
}
