/*
 * Holds the state of a live-location map screen: request status and message, bottom-sheet
 * visibility and type, map name and zoom, starting point, and loaded device data. MutableState
 * fields notify Compose when written, while plain fields only take effect when a new instance is
 * emitted.
 */
package co.welralio.app.ui.screen.base.devices.live

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import co.welralio.app.data.model.live_location.LiveLocationData
import co.welralio.app.data.model.live_location.LiveLocationModel

import org.osmdroid.util.GeoPoint

/**
 * copy() is shallow, so a copied state shares the same MutableState holders as the original.
 */
data class LiveLocationUiState(
    val status: String = "",
    val message: String = "",
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),
    val typeOfBottomSheet: MutableState<String> = mutableStateOf(""),
    val idOrSession: MutableState<String> = mutableStateOf(""),
    var mapName: String = "Faradid",
    var activeButtonMapController: Int = -1,
    val showSnackBar: Boolean = false,
    var mapZoomLevel: Double = 8.0,
    var toggleZoomInMapScreen: Boolean = false,
    val activeItemMapLayer: String? = null,
    var initializePointMap: GeoPoint? = GeoPoint(
        35.75132642799034,
        51.3714388678444
    ),
    var modelDevices: MutableState<LiveLocationModel?> = mutableStateOf(null),
    var data: MutableState<LiveLocationData?> = mutableStateOf(null)
)
