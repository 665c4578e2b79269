/*
 * Holds the state behind the reports screens and fetches the data they show. On creation it reads
 * the stored user, then loads the device list and a default paged routing report that both depend
 * on that user id. Search requests are dispatched by screen route. For routing details a filter
 * flag is set or a filtered paging flow is built. Stops, trips and speeds start background fetches
 * whose results go to collector objects that receive this ViewModel. Trip coordinates are first
 * loaded into listPolyLine by fillListPolyLine, which mapPolyLine then draws on an osmdroid map,
 * and clearMap removes the drawing again.
 */
package co.welralio.app.ui.screen.reports

import android.content.Context
import android.util.Log
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppList
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.data.model.reports.trips.TripsCoordinates
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.reports.RemoteReportsRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.utils.app.ColorController
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.loading.LoadingController
import dagger.hilt.android.lifecycle.HiltViewModel
import com.patrykandpatrick.vico.core.model.CartesianChartModelProducer
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * The context is held weakly, but the sheet state below calls contextRef.get()!! while the
 * ViewModel is being built, so a context must still be reachable at injection time or construction
 * throws.
 */
@HiltViewModel
class ReportsViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val devicesRepository: RemoteDevicesRepository,
    private val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository,
    private val reportsRepository: RemoteReportsRepository
) : ViewModel() {
    /**
     * Many fields of the state object are state holders written in place through .value. Those
     * writes change the current object and do not emit a new ReportsUiState; only the update/copy
     * calls do that.
     */
    internal val _uiState = MutableStateFlow(ReportsUiState())
    internal val uiState = _uiState.asStateFlow()
    internal val snackBarHostState = SnackbarHostState()
    /**
     * Compose state, so assigning it recomposes readers. Each report fetch sets it to Loading on
     * the caller's thread before its background work starts.
     */
    var loadingController by mutableStateOf<LoadingController>(LoadingController.Idle)
    @OptIn(ExperimentalMaterial3Api::class)
    internal val bottomSheetState = SheetState(skipPartiallyExpanded = false, density = Density(contextRef.get()!!), initialValue = SheetValue.Hidden)
    @OptIn(ExperimentalMaterial3Api::class)
    internal val bottomSheetScaffoldState = BottomSheetScaffoldState(
        bottomSheetState = bottomSheetState,
        snackbarHostState = androidx.compose.material3.SnackbarHostState()
    )
    /**
     * Has no replay and uses WhileSubscribed(0), so anything emitted while no collector is
     * attached is lost, and a late subscriber sees only later emissions.
     */
    private val _refreshUiActions = MutableSharedFlow<DevicesFragmentUiState>()
    private val refreshUiAction = _refreshUiActions.asSharedFlow().shareIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(0),
        replay = 0
    )
    /**
     * Guards initializeData so its one-time setup runs once, until setInitialize(false) re-arms
     * it.
     */
    private var isInitialize = false
    fun getUiState() = uiState
    fun getSnackBarHostState() = snackBarHostState
    @OptIn(ExperimentalMaterial3Api::class)
    fun getBottomSheetState() = bottomSheetState
    @OptIn(ExperimentalMaterial3Api::class)
    fun getBottomSheetScaffoldState() = bottomSheetScaffoldState

    init {
        // The user id must be stored first. Both calls below read userId.toString(), and if no
        // user model is stored that string becomes "null".
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    userId = dataStoreController.userModel().firstOrNull()?.id
                )
            }
            getDevices(null)
            getDefaultFilteredDetailsRouting()
        }
    }

    fun isInitialize() = isInitialize

    fun setInitialize(isInitialize: Boolean) {
        this.isInitialize = isInitialize
    }

    /**
     * On the first call this shows the bottom sheet and loads the distance unit, falling back to
     * "km" when the user, settings or unit is missing. The flag is set at once, before the
     * launched read finishes, so a quick second call does not start a second read.
     */
    fun initializeData() {
        if (!isInitialize()) {
            _uiState.value.showBottomSheet.value = true
            viewModelScope.launch {
                _uiState.value.distanceUnit.value =
                    dataStoreController.userModel().firstOrNull()?.settings?.units?.distance ?: "km"
            }
            setInitialize(true)
        }
    }

    fun getRefreshUiAction(): SharedFlow<DevicesFragmentUiState> {
        return refreshUiAction
    }

    /**
     * When firstOpenBottomSheet is true, onBackClick runs before the sheet changes. A null type is
     * stored as "", and every call flips the visibility, so two calls in a row restore the sheet's
     * previous state.
     */
    fun toggleBottomSheet(type: String?, ScreenContext: Context, onBackClick: () -> Unit = {}) {
        if (_uiState.value.firstOpenBottomSheet.value) {
            onBackClick()
        }
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    /**
     * Bumping this counter makes the copied state unequal to the previous one. The StateFlow
     * therefore emits even when no other field changed, because equal values would be dropped.
     */
    fun updatedUiState() {
        _uiState.update {
            it.copy(
                updatedUiState = _uiState.value.updatedUiState + 1
            )
        }
    }

    /**
     * The snackbar is shown with empty text, so whatever is displayed must come from the status
     * and message stored here. showSnackbar suspends until the bar is dismissed, which is why it
     * runs in its own coroutine and the caller does not wait.
     */
    fun showSnackBar(status: String, message: String) {
        _uiState.update {
            it.copy(
                status = status,
                message = message
            )
        }
        viewModelScope.launch {
            snackBarHostState.showSnackbar("")
        }
    }

    /**
     * For routing details no request is made here. The values are built only to test whether any
     * filter is set, and enableCustomSearchFilterList turns true only if a device or either date
     * is present. When all three are empty the flag is left as it was.
     */
    fun onSearchClickListener(typeScreen: String) {
        if (typeScreen == ScreenDestination.RoutingDetailsScreen.route) {
            val deviceId = if (_uiState.value.deviceId != "")
                _uiState.value.deviceId
            else null
            val fromDate = if (_uiState.value.defaultFromDateText.value != "")
                // A from date D becomes persianToGregorian("D 00:00") + ":00", and a to date
                // becomes persianToGregorian("D 23:59") + ":59". The range therefore runs from the
                // first second of the from day to 23:59:59 of the to day.
                CalendarController.persianToGregorian("${_uiState.value.defaultFromDateText.value.trim()} 00:00") + ":00"
            else null
            val toDate = if (_uiState.value.defaultToDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultToDateText.value.trim()} 23:59") + ":59"
            else null
            if (deviceId != null || fromDate != null || toDate != null)
                _uiState.update {
                    it.copy(enableCustomSearchFilterList = true)
                }
        } else if (typeScreen == ScreenDestination.StopsScreens.route) {
            getStopsList()
        } else if (typeScreen == ScreenDestination.TripsScreen.route) {
            getTripsList()
        } else if (typeScreen == ScreenDestination.SpeedsScreen.route) {
            getSpeedList()
        }
    }

    /**
     * The custom filter flag is set before any check, so it is true even when this returns null.
     */
    fun getCustomFilteredDetailsRouting(): Flow<PagingData<DetailsRoutingData>>? {
        //update with custom filter
        _uiState.update {
            it.copy(enableCustomSearchFilterList = true)
        }
        val deviceId = _uiState.value.deviceId
        // Reverse lookup: the first key of coordinateTypes whose display value equals the selected
        // type. The result is null when nothing matches, for example after clearDeviceSelected has
        // reset type to "" and no entry maps to "".
        val type =
            AppList.coordinateTypes.filter { it.value == _uiState.value.type.value }.keys.firstOrNull()
        val fromDate = if (_uiState.value.defaultFromDateText.value != "")
            CalendarController.persianToGregorian("${_uiState.value.defaultFromDateText.value.trim()} 00:00") + ":00"
        else null
        val toDate = if (_uiState.value.defaultToDateText.value != "")
            CalendarController.persianToGregorian("${_uiState.value.defaultToDateText.value.trim()} 23:59") + ":59"
        else null
        Log.i(
            "onSearchClickListener",
            "type::$type && $fromDate--$toDate--${_uiState.value.checkedDevicesSubUserFilterScreen.value}"
        )
        // Returns null, with no request, only when the sub-user device filter is checked and there
        // are no dates and no device. Unlike the check in onSearchClickListener, an empty deviceId
        // is passed on here as "" rather than null.
        if (_uiState.value.checkedDevicesSubUserFilterScreen.value && fromDate == null && toDate == null && deviceId.length <= 0)
            return null
        return reportsRepository.getPaginationDetailsRouting(
            _uiState.value.userId.toString(),
            fromDate,
            toDate,
            null,
            null,
            null,
            type,
            "25",
            deviceId
        ).cachedIn(
            viewModelScope
        )
    }

    /**
     * Every filter is null here. It runs from init after userId is set, and its flow is stored in
     * lazyPagingReports for the screen to collect.
     */
    private fun getDefaultFilteredDetailsRouting() {
        Log.i("SLKAJDKJSACSADSAd", "HELLO")
        val result = reportsRepository.getPaginationDetailsRouting(
            _uiState.value.userId.toString(),
            null,
            null,
            null,
            null,
            null,
            null,
            "25",
            null
        ).cachedIn(viewModelScope)
        _uiState.update {
            it.copy(lazyPagingReports = result)
        }
    }

    fun fillDeviceIdAndName(deviceId: String, name: String) {
        _uiState.update {
            it.copy(deviceId = deviceId, deviceName = name)
        }
    }

    /**
     * Clears the device text, the selected coordinate type, and the device id and name. The id and
     * name go through update, so that part emits a new state.
     */
    fun clearDeviceSelected() {
        _uiState.value.defaultDevicesText.value = ""
        _uiState.value.type.value = ""
        _uiState.update {
            it.copy(deviceId = "", deviceName = "")
        }
    }

    /**
     * Clears the device selection as above and also both date texts, leaving no filter for the
     * next search.
     */
    fun clearData(type: String) {
        clearDeviceSelected()
        _uiState.value.defaultFromDateText.value = ""
        _uiState.value.defaultToDateText.value = ""
    }

    /**
     * Runs on the IO dispatcher. It reads userId when the coroutine starts, so from init it sees
     * the id stored just before.
     */
    fun getDevices(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = _uiState.value.userId.toString()
            devicesRepository.getListDevices(
                userId,
                "1",
                deviceId
            ).collect(ReportsViewModelGetDevicesClosure1x1(this@ReportsViewModel))
        }
    }

    /**
     * Launches on viewModelScope's default main dispatcher, so a caller on IO does not write the
     * state from a background thread. The stored list is a new mutable copy of
     * devicesModel.result.
     */
    internal fun successResultDevices(devicesModel: ListDevicesModel) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    listGroupDevices = devicesModel.result.toMutableList()
                )
            }
        }
    }

    fun changeTypeOfBottomSheet(type: String) {
        _uiState.value.typeOfBottomSheet.value = type
    }

    fun fillLocation(lat: Double?, lng: Double?) {
        _uiState.value.lat.value = lat
        _uiState.value.lng.value = lng
    }

    /**
     * Uses the same date conversion as the other searches. An empty deviceId is sent as "" rather
     * than null.
     */
    private fun getStopsList() {
        loadingController = LoadingController.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = _uiState.value.deviceId
            val fromDate = if (_uiState.value.defaultFromDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultFromDateText.value.trim()} 00:00") + ":00"
            else null
            val toDate = if (_uiState.value.defaultToDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultToDateText.value.trim()} 23:59") + ":59"
            else null
            reportsRepository.stops(_uiState.value.userId.toString(), fromDate, toDate, deviceId)
                .collect(StopsResponseCollector(this@ReportsViewModel))
        }
    }

    /**
     * The chart model producer for trips, created once per ViewModel and handed to the chart UI
     * through getModelTripsProducer.
     */
    internal val modelTripsProducer = CartesianChartModelProducer.build()
    fun getModelTripsProducer() = modelTripsProducer
    private fun getTripsList() {
        loadingController = LoadingController.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = _uiState.value.deviceId
            val fromDate = if (_uiState.value.defaultFromDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultFromDateText.value.trim()} 00:00") + ":00"
            else null
            val toDate = if (_uiState.value.defaultToDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultToDateText.value.trim()} 23:59") + ":59"
            else null
            reportsRepository.trips(_uiState.value.userId.toString(), fromDate, toDate, deviceId)
                .collect(ReportsViewModelGetTripsListClosure1x1(this@ReportsViewModel))
        }
    }

    internal val modelSpeedsProducer = CartesianChartModelProducer.build()
    fun getModelSpeedsProducer() = modelSpeedsProducer
    /**
     * Public, unlike the stops and trips fetches, so it can also be started directly as well as
     * through onSearchClickListener.
     */
    fun getSpeedList() {
        loadingController = LoadingController.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = _uiState.value.deviceId
            val fromDate = if (_uiState.value.defaultFromDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultFromDateText.value.trim()} 00:00") + ":00"
            else null
            val toDate = if (_uiState.value.defaultToDateText.value != "")
                CalendarController.persianToGregorian("${_uiState.value.defaultToDateText.value.trim()} 23:59") + ":59"
            else null
            reportsRepository.speed(_uiState.value.userId.toString(), fromDate, toDate, deviceId)
                .collect(ReportsViewModelGetSpeedListClosure1x1(this@ReportsViewModel))
        }
    }

    /**
     * Sets refreshMap, then rebuilds listPolyLine in place. Coordinates lacking a latitude or
     * longitude are skipped, so three inputs with one missing longitude give two points. This must
     * run before mapPolyLine, which reads the list.
     */
    fun fillListPolyLine(coordinates: List<TripsCoordinates>) {
        _uiState.value.refreshMap.value = true
        _uiState.value.listPolyLine.clear()
        coordinates.forEach { coordinate ->
            if (coordinate.location?.latitude != null && coordinate.location?.longitude != null) {
                _uiState.value.listPolyLine.add(
                    GeoPoint(
                        coordinate.location?.latitude!!,
                        coordinate.location?.longitude!!
                    )
                )
                Log.i(
                    "ASHDCXZCKASJDCXZ",
                    "${coordinate.location?.latitude ?: 0.0},${coordinate.location?.longitude ?: 0.0}"
                )
            }
        }
    }

    /**
     * Does nothing for an empty list. The polyline gets id "PolyLine" so clearMap can find it, and
     * the start and end markers are added after it.
     */
    fun mapPolyLine(map: MapView) {
        if (_uiState.value.listPolyLine.isNullOrEmpty()) return
        val polyLine = Polyline()
        polyLine.outlinePaint.color = ColorController.hexColorToIntColor("#339AF0")
        polyLine.id = "PolyLine"
        polyLine.setPoints(_uiState.value.listPolyLine)
        map.overlays.add(polyLine)
        map.invalidate()
        mapMarkerStartAndEndPoint(map)
    }

    /**
     * Markers go at the first and last points and share the polyline's id. Only the start marker
     * gets an explicit anchor: horizontally centred, at the icon's bottom. With a single point
     * both markers sit at the same spot.
     */
    fun mapMarkerStartAndEndPoint(map: MapView) {
        if (_uiState.value.listPolyLine.isNullOrEmpty() || contextRef.get() == null) return
        val context = contextRef.get()
        val marker = Marker(map)
        marker.id = "PolyLine"
        marker.infoWindow = null
        marker.position = _uiState.value.listPolyLine.first()
        marker.setAnchor(0.5f, 1f)
        marker.icon = context!!.resources.getDrawable(R.drawable.start, null)
        val marker2 = Marker(map)
        marker2.id = "PolyLine"
        marker2.infoWindow = null
        marker2.position = _uiState.value.listPolyLine.last()
        marker2.icon = context.resources.getDrawable(R.drawable.finish, null)
        val box = BoundingBox.fromGeoPoints(_uiState.value.listPolyLine)
        map.overlays.add(marker)
        map.overlays.add(marker2)
        // The box around every point is scaled by 1.5 so the route keeps a margin inside the view
        // while zooming with animation.
        map.zoomToBoundingBox(box.increaseByScale(1.5f), true)
    }


    /**
     * After the targeted removeAll, the overlay list is emptied outright, so overlays of any other
     * type or id are dropped as well. refreshMap goes back to false, pairing with
     * fillListPolyLine.
     */
    fun clearMap(map: MapView) {
        map.overlays.removeAll {
            it is Polyline && it.id == "PolyLine" ||
                    it is Marker && it.id == "Locator" ||
                    it is Marker && it.id == "PolyLine"
        }
        map.overlays.clear()
        map.invalidate()
        _uiState.value.refreshMap.value = false
    }
}
