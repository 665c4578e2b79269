package co.welralio.app.ui.screen.base.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import co.welralio.app.R
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.data.model.history.DevicesHistoryResult
import co.welralio.app.data.model.history.alerts.Alerts
import co.welralio.app.data.model.history.coordinates.CoordinatesDetails
import co.welralio.app.data.model.history.stops.Stops

import org.osmdroid.util.GeoPoint

/**
 * copy() is shallow, so every MutableState and MutableList field here is shared by reference
 * between the original and its copies, and a change made through one shows in all. Default
 * expressions run on each construction, so a fresh instance gets its own lists and state holders.
 * The var fields can be reassigned and the lists changed in place without building a new instance,
 * so a holder that compares old and new state by equals() sees no change. The generated equals()
 * and hashCode() include every constructor field, the lists and MutableState holders too. The -1
 * defaults for indexSelected, tabIndexDrawableMonitorDeviceStatus and activeButtonMapController
 * lie outside any list index, so none of them matches a real position, such as the 0..2 range of
 * drawableTabRowDateTitle.
 */
data class HistoryScreenUiState(

    // [Input] Status of Api Call
    val status: String = "",

    // [Input] Message of Api Call
    val message: String = "",

    // [Input] From Date Id
    val fromDate: String = "",

    // [Input] To Date Id
    val toDate: String = "",

    // [Input] Device Id
    val deviceId: String = "",

    // [Input] Device Name
    val deviceName: String = "",

    // [Input] Drawable current closed
    var closeDrawableMenu: Boolean = true,

    // [Input] Index selected
    val indexSelected: MutableState<Int> = mutableStateOf(-1),

    // [Input] Type Of BottomSheet
    val typeOfBottomSheet: MutableState<String> = mutableStateOf(""),

    // [Input] Type Of Scaffold BottomSheet
    val typeOfScaffoldBottomSheet: MutableState<String> = mutableStateOf("primary"),

    // [Input] Btn show bottomSheet
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),

    //[Input] TabRow Date Titles
    val drawableTabRowDateTitle: List<Int> =listOf(R.string.today, R.string.yesterday, R.string.last_week),

    //[Input] Tab Row Position
    val tabIndexDrawableMonitorDeviceStatus: Int = -1,

    // [Input] Show SnackBar
    val showSnackBar: Boolean = false,

    //[Input] Show Bottom Alert Dialog
    val showBottomSheetDialog: Boolean = false,

    // [Input] Show Map Layer
    val showMapLayer: Boolean = false,

    // [Input] Show Map Controller
    val showMapController: Boolean = false,

    //[Input] Show PolyLine
    val showPolyLine: Boolean = true,

    //[Input] Show Animation
    val showAnimation: Boolean = false,

    // [Input] Stops Card
    val showStops: Boolean = false,

    // [Input] Alert Card
    val showAlert: Boolean = false,

    // [Input] Dote Card
    val showDote: Boolean = false,

    // [Input] Show MapSnap
    val showMapSnap: Boolean = false,

    // [Input] Dote Loading
    val isDoteLoading: Boolean = false,

    // [Input] Active Map Snap
    val activeMapSnap: Boolean = false,

    // [InPut] Initialize Point Map
    var initializePointMap: GeoPoint? = GeoPoint(35.75132642799034, 51.3714388678444),

    // [Input] Map Zoom Level
    var mapZoomLevel: Double = 5.0,

    // [Input] Active Position Btn Controller
    var activeButtonMapController: Int = -1,

    // [Input] Toggle ZoomIn Map Screen From Controller Map Screen
    var toggleZoomInMapScreen: Boolean = false,

    // [Input] Base Map Name
    var mapName: String = "open_street_map",

    // [Input] Base Map Url
    var mapUrl: String = "https://mt1.google.com/vt/lyrs=m",

    // [Input] ActiveItem Map Layer
    val activeItemMapLayer: String? = null,

    // [Input] Device Polyline
    var listPolyLine: MutableList<GeoPoint> = mutableListOf(),

    // [Input] Device Map Snap Routing
    var listMapSnapRouting: MutableList<GeoPoint> = mutableListOf(),

    // [Input] Device Coordinates Details List
    var listCoordinatesDetails: MutableList<CoordinatesDetails> = mutableListOf(),

    // [Input] Device Stops List
    var listStopDevices: MutableList<Stops> = mutableListOf(),

    // [Input] Device Alerts List
    var listAlertDevices: MutableList<Alerts> = mutableListOf(),

    // [Input] Device Dote List
    var listDoteDevices: MutableList<CoordinatesDetails> = mutableListOf(),

    // [Input] Group Devices List For Filtering
    var listGroupDevicesFilterable: List<ListDevicesResult> = mutableListOf(),

    // [Input] Group Devices List
    var listGroupDevices: List<ListDevicesResult> = mutableListOf(),

    // [Input] Default Devices Text
    val defaultDevicesText: MutableState<String> = mutableStateOf(""),

    // [Input] Distance Unit Text
    val distanceUnit: MutableState<String> = mutableStateOf(""),

    // [Input] Devices History Result
    var devicesHistoryResult: DevicesHistoryResult? = null,

    // [Input] FromAddress
    var fromAddress: String? = null,

    // [Input] ToAddress
    var toAddress: String? = null,

    // [Input] Animation Speed
    val speedAnimation: Long = 180L

    )
