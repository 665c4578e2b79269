package co.welralio.app.ui.screen.map

import org.osmdroid.util.GeoPoint

/**
 * Holds map screen state with defaults, such as a fixed start point and zoom 8.0; var fields can
 * change on the same instance, while val fields change only through copy().
 */
@Suppress("Unused")
data class MapActivityUiState(
    val status: String = "",
    val message: String = "",
    var initializePointMap: GeoPoint? = GeoPoint(
        /* latitude = */ 35.75132642799034,
        /* longitude = */ 51.3714388678444
    ),
    var mapZoomLevel: Double = 8.0,
    var activeButtonMapController: Int = -1,
    var toggleZoomInMapScreen: Boolean = false,
    var mapName: String = "open_street_map",
    var mapUrl: String = "https://mt1.google.com/vt/lyrs=m",
    val activeItemMapLayer: String? = null,
    val showMapLayer: Boolean = false
)
