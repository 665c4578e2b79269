/*
 * Holds the state of a map-based monitoring screen: message and alert counts, status text,
 * bottom-sheet and dialog flags, barrier drawing input, map position and tile settings, device and
 * geofence lists, and location-client handles. Fields change in three ways. Plain vals change only
 * through copy(). Vars and MutableList fields can be changed in place. MutableState fields let
 * Compose observe each write to their value. Because a data class copy() is shallow, every copy
 * shares the same state holders, lists and location objects with the instance it came from.
 */
package co.welralio.app.ui.screen.base.monitor

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.data.model.geofence.GeoFenceResult
import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.utils.app.ColorController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

/**
 * Default values are evaluated on each constructor call, so every state built with defaults gets
 * its own fresh mutableStateOf holders and mutableListOf lists, and parses the default black color
 * again. With copy() it is the other way round. For example, state.copy(countAlert = 3) gives a
 * new object whose countAlert is 3, but its listBarrier is the same list object, so adding a
 * barrier through either instance shows in both. The same holds for writes to
 * showBottomSheet.value. To give a copy its own list or flag, pass a new mutableListOf() or
 * mutableStateOf(...) into copy().
 */
data class MonitorScreenUiState(
    val status : String = "",
    val message : String = "",
    val userId : String = "",
    val countMessage : Int = 0,
    val countAlert : Int = 0,
    val isLoading : MutableState<Boolean> = mutableStateOf(false) ,
    val showBottomSheet : MutableState<Boolean> = mutableStateOf(false) ,
    val searchDevices : MutableState<String> = mutableStateOf("") ,
    val typeOfBottomSheet : MutableState<String> = mutableStateOf("") ,
    val idBarrier : MutableState<String> = mutableStateOf(""),

    val nameBarrier : MutableState<String> = mutableStateOf(""),
    val descriptionBarrier : MutableState<String> = mutableStateOf("") ,

    val hexColor : MutableState<String>
        = mutableStateOf(ColorController.intColorToHexColor(Color.parseColor("#000000"))) ,

    var tabIndexDrawableMonitor: Int = 0 ,
    val tabIndexDrawableMonitorDeviceStatus: Int = 0 ,
    val showSnackBar : Boolean = false ,
    var initializePointMap : GeoPoint? = GeoPoint(35.75132642799034, 51.3714388678444),
    var mapZoomLevel : Double = 8.0 ,
    var activeButtonMapController : Int = -1 ,
    var toggleZoomInMapScreen : Boolean = false ,
    var mapName : String = "open_street_map" ,
    var mapUrl : String = "https://mt1.google.com/vt/lyrs=m" ,

    val activeItemMapLayer : String? = null,
    val radiusInMeters : Double? = null,
    val radiusInPixels: Double? = null,
    val centerGeoPointCircularBarrier : GeoPoint? = null,
    val editableBarrierModel : BarriersResult? = null,

    val defaultDevicesText: MutableState<String> = mutableStateOf(""),
    val distanceUnit : MutableState<String> = mutableStateOf(""),
    var listBarrier : MutableList<BarriersResult> = mutableListOf(),
    val listLocalMarkerLinearBarrier : MutableList<Marker> = mutableListOf(),
    val listLocalGeoPointLinearBarrier : MutableList<GeoPoint> = mutableListOf(),
    var listCircleOverlay : MutableList<Overlay> = mutableListOf(),
    var listTextOverlay : MutableList<Overlay> = mutableListOf(),
    var listUpdatedGroupDevice : MutableList<ListDevicesResult> = mutableListOf(),
    var listGroupDevicesFilterable : MutableList<ListDevicesResult> = mutableListOf(),
    var listGroupDevices : MutableList<ListDevicesResult> = mutableListOf(),
    val listGeoPointForBoundingBox : MutableList<GeoPoint> = mutableListOf(),
    val fusedLocationClient: FusedLocationProviderClient? = null,
    val locationCallback: LocationCallback? = null,
    val locationRequiredAndPermissionsGranted: MutableState<Boolean> = mutableStateOf(false),
    val currentUserLocation : MutableState<GeoPoint?> = mutableStateOf(null),
    val showExpirationTimeDialog : MutableState<Boolean> = mutableStateOf(false),
    val showEmptyLocationDevice : MutableState<Boolean> = mutableStateOf(false),
    val showFenceIcon : MutableState<Boolean> = mutableStateOf(false),
    val listGeoFenceDevice : MutableList<GeoFenceResult> = mutableListOf(),
    val listDevices : MutableList<ListDevices> = mutableListOf(),
    val listRequestEditGeoFence : MutableList<DevicesGeofences> = mutableListOf(),


    )
