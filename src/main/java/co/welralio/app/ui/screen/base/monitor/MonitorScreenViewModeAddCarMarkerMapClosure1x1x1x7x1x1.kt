/*
 * Builds a device info window for a map marker, attaches it, and pans the map so the window has
 * room before it opens. The work runs in an async block on the passed scope, and invoke awaits it,
 * so the caller resumes only after the window is shown. The screen model supplies the repository
 * and data store the window needs.
 */
package co.welralio.app.ui.screen.base.monitor

import android.graphics.Point
import android.view.View
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.ui.component.osm.DevicesInfoWindows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.osmdroid.api.IMapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

internal class MonitorScreenViewModeAddCarMarkerMapClosure1x1x1x7x1x1(
    private val map: MapView,
    private val devices: ListDevices,
    private val mode: MonitorScreenViewMode,
    private val marker: Marker,
    private val mapView: MapView,
    private val mapController: IMapController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            val markerInfoWindow = DevicesInfoWindows(
                map,
                devices,
                mode.remoteDevicesRepository,
                dataStoreController = mode.dataStore,
            )

            marker.infoWindow = markerInfoWindow
            // Measuring with UNSPECIFIED specs lets the view report its natural size before any
            // layout pass; without it the measured width would still read as zero.
            markerInfoWindow.view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val layoutWidth =
                markerInfoWindow.view.getMeasuredWidth() // measured width of the info window layout
            val deviceFound = marker
            val pj = mapView.getProjection()
            // Converts the marker's geographic position to screen pixels in the current
            // projection; passing null makes the projection create a new Point.
            val markerPoint = pj.toPixels(
                deviceFound.position,
                null
            )
            // shift the map centre up so the info window above the marker stays visible
            val markerPointNew = Point(markerPoint.x, markerPoint.y - layoutWidth + 100)

            // Example: a marker at pixel (500, 800) with a 300 px wide window gives (500, 600),
            // which is converted back to a map coordinate and used as the animation target.
            val newLatLng = pj.fromPixels(markerPointNew.x, markerPointNew.y)
            mapController?.animateTo(newLatLng)
            marker.showInfoWindow()
        }.await()
    }
}
