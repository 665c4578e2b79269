/*
 * Once a device location result is available, pans the map smoothly to that device's coordinates,
 * doing nothing when either coordinate or the map controller is missing.
 */
package co.welralio.app.ui.screen.map

import co.welralio.app.data.model.devices_location.DevicesLocationResult
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.api.IMapController
import org.osmdroid.util.GeoPoint

class MapActivityViewModelAddMarkerClosure2(
    private val devicesLocationResponse: DevicesLocationResult?,
    private val mapController: IMapController?,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lat = devicesLocationResponse?.data?.location?.latitude
        val long = devicesLocationResponse?.data?.location?.longitude
        // Both coordinates and the controller must be present; if any one is missing, the
        // animation is skipped rather than centring on 0,0.
        if (lat != null && long != null && mapController != null) {
            mapController.animateTo(
                GeoPoint(devicesLocationResponse?.data?.location?.latitude ?: 0.0, devicesLocationResponse?.data?.location?.longitude ?: 0.0)
            )
        }
    }
}
