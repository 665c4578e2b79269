/*
 * Holds the whole state of a reports screen in one data class with three kinds of fields. Plain
 * values change only when a new instance is built with copy(). Compose MutableState holders
 * recompose their readers in place when written, with no new instance. Var collections can be
 * reassigned on an existing instance. Because copy() is shallow, every copy shares the same
 * MutableState objects and collections as its source, so a write through one copy shows in all of
 * them. The defaults set the starting state: the "filter" bottom sheet, firstOpenBottomSheet true,
 * standard speed "80" and device price "0".
 */
package co.welralio.app.ui.screen.reports

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.data.model.reports.speed.SpeedResult
import co.welralio.app.data.model.reports.stops.StopsResult
import co.welralio.app.data.model.reports.trips.TripsSegments
import co.welralio.app.data.model.subuser.SubUserResult

import kotlinx.coroutines.flow.Flow

import org.osmdroid.util.GeoPoint

/**
 * Collections such as stopsList or listGroupDevices are typed as read-only List or Map, even
 * though their defaults are mutable, so changing them through this type means assigning a new
 * collection. listPolyLine and chartNumberOfTrips are MutableList and can be appended in place,
 * but they are not snapshot state, so adding to them triggers no recomposition on its own. userId,
 * lat, lng, devicesModel and lazyPagingReports start as null until assigned, and readers must
 * handle that case. tripsSegmentForChart and speedsForChart group their lists under String keys
 * and start empty.
 */
data class ReportsUiState(
    val userId:Int? = null,
    val updatedUiState: Int = 0,
    val status: String = "ok",
    val message: String = "err",
    val deviceId: String = "",
    val deviceName: String = "err",

    val typeOfBottomSheet:MutableState<String> = mutableStateOf("filter"),

    val type: MutableState<String> = mutableStateOf(""),
    val defaultDevicesText: MutableState<String> = mutableStateOf(""),
    var listGroupDevices: List<ListDevicesResult> = mutableListOf(),

    val defaultFromDateText: MutableState<String> = mutableStateOf(""),
    val defaultToDateText: MutableState<String> = mutableStateOf(""),

    val standardSpeed: MutableState<String> = mutableStateOf("80"),

    var lat: MutableState<Double?> = mutableStateOf(null),
    var lng: MutableState<Double?> = mutableStateOf(null),

    var refreshMap: MutableState<Boolean> = mutableStateOf(false),

    var firstOpenBottomSheet: MutableState<Boolean> = mutableStateOf(true),

    var stopsList : List<StopsResult> = mutableListOf(),
    var tripsSegment : List<TripsSegments> = mutableListOf(),
    var tripsSegmentForChart : Map<String, List<TripsSegments>> = mutableMapOf(),
    var speedsForChart : Map<String, List<SpeedResult>> = mutableMapOf(),

    var tripsResultDistance: MutableState<Int> = mutableIntStateOf(0),
    var tripsResultDuration: MutableState<Int> = mutableIntStateOf(0),

    var listPolyLine : MutableList<GeoPoint> = mutableListOf(),

    var chartNumberOfTrips: MutableList<Number> = mutableListOf(),
    var lineDistanceTrips: List<Number> = emptyList(),
    var lineSpeedsChart: List<Number> = emptyList(),
    var columnCountOfTrips: List<Number> = emptyList(),
    var xDateTrips: List<String> = emptyList(),
    var xDateSpeeds: List<String> = emptyList(),
    //---------------------------------------------

    /**bottom sheet devices*/
    val devicesModel: MutableState<DevicesData?> = mutableStateOf(null),
    val showBottomSheet: MutableState<Boolean> = mutableStateOf(false),
    //---------------------------------------------

    /**bottom sheet filter*/
    val enableCustomSearchFilterList: Boolean = false,
    val listSubUserResult: List<SubUserResult> = mutableListOf(),

    val devicesTypeForFilterScreen: MutableState<String> = mutableStateOf(""),
    val devicesTransactionTypeFilterScreen: MutableState<String> = mutableStateOf(""),
    val expirationType: MutableState<String> = mutableStateOf(""),
    val activationType: MutableState<String> = mutableStateOf(""),
    val timeRangeType: MutableState<String> = mutableStateOf(""),

    val checkedDevicesSubUserFilterScreen: MutableState<Boolean> = mutableStateOf(false),
    val searchQuery: MutableState<String> = mutableStateOf(""),
    val subUserName: MutableState<String> = mutableStateOf(""),
    val idSubUser: MutableState<String> = mutableStateOf(""),
    //---------------------------------------------

    /**bottom sheet add devices*/
    val devicesTransactionTypeForAddDeviceScreen: MutableState<String> = mutableStateOf(""),
    val devicesTypeForAddDevicesScreen: MutableState<String> = mutableStateOf(""),
    val devicesService: MutableState<String> = mutableStateOf(""),

    val devicePrice: MutableState<String> = mutableStateOf("0"),

    val devicesSimCartNumber: MutableState<String> = mutableStateOf(""),
    val devicesPlaque: MutableState<String> = mutableStateOf(""),
    val devicesImei: MutableState<String> = mutableStateOf(""),
    val devicesHaveSerial: MutableState<Boolean> = mutableStateOf(false),
    val devicesSerial: MutableState<String> = mutableStateOf(""),

    var listDevicesServiceType: List<DevicesDetailsServiceTypes> = mutableListOf(),
    var listDetailDevicesServiceType: Map<String, String> = mutableMapOf(),
    val devicesServiceName: MutableState<String> = mutableStateOf(""),
    val generatePassword: MutableState<String> = mutableStateOf(""),
    //---------------------------------------------

    val distanceUnit: MutableState<String> = mutableStateOf(""),

    val lazyPagingReports: Flow<PagingData<DetailsRoutingData>>? = null
)
