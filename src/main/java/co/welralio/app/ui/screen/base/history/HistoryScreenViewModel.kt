/*
 * Shows a device's movement history on an osmdroid map and keeps the screen's state in a
 * HistoryScreenUiState StateFlow, with a few Compose and flow fields beside it. It loads the
 * user's devices and then the history for one device and date range from the repositories. The
 * history is turned into lists of points, stops, alerts and dots, and each list is drawn as its
 * own map overlay that the show* toggles add or remove. Most drawing code does nothing or throws
 * until initializeData has stored the MapView and its controller, so that call must come first. A
 * playback loop moves along the stored points, using _animationProgress as its position.
 */
package co.welralio.app.ui.screen.base.history

import android.content.Context
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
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
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.history.DevicesHistoryModel
import co.welralio.app.data.model.history.alerts.Alerts
import co.welralio.app.data.model.history.coordinates.CoordinatesDetails
import co.welralio.app.data.model.history.routing.RoutingModel
import co.welralio.app.data.model.history.stops.Stops
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.history.RemoteHistoryRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.component.osm.AlertInfoWindows
import co.welralio.app.ui.component.osm.StopInfoWindow
import co.welralio.app.utils.app.ColorController
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.osm.CustomRadiusMarkerCluster
import co.welralio.app.utils.time.TimeController
import co.welralio.app.utils.time.TimeConverter
import java.lang.ref.WeakReference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.utils.BonusPackHelper
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Hilt-injected ViewModel that is also the map's MapEventsReceiver, so taps on the map reach
 * singleTapConfirmedHelper and longPressHelper through the MapEventsOverlay instances it
 * registers. Several members are internal so that callback objects in the same module can read and
 * write its state.
 */
@HiltViewModel
class HistoryScreenViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    private val userRepository: RemoteUserRepository,
    internal val remoteHistoryRepository: RemoteHistoryRepository,
    private val remoteDevicesRepository: RemoteDevicesRepository,
    internal val dataStore: DataStoreController
) : ViewModel(), MapEventsReceiver {

    /**
     * Runs at construction, before any map is attached; initializeData runs userSettings and
     * getDevices again once a MapView exists.
     */
    init {
        userSettings()
        getDevices(deviceId = null)
    }

    /**
     * Compose state for the history request: set to loading when a history or reverse-geocode
     * request starts, and to an error holding the localized message when device or dates are
     * missing.
     */
    var historyApiStatus: HistoryApiStatus by mutableStateOf(HistoryApiStatus.Idle)

    /**
     * Only copy() through update emits a new value to collectors. Holder fields inside the state
     * (distanceUnit, showBottomSheet, typeOfBottomSheet, indexSelected, defaultDevicesText and the
     * point lists) are changed in place, which does not emit a new uiState.
     */
    internal val _uiState: MutableStateFlow<HistoryScreenUiState> = MutableStateFlow(HistoryScreenUiState())
    val uiState: StateFlow<HistoryScreenUiState> = _uiState.asStateFlow()

    /**
     * Material (not material3) snackbar host used by showSnackBar; the material3 host inside
     * bottomSheetScaffoldState is a separate instance.
     */
    val snackBarHostState = SnackbarHostState()

    /**
     * Index of the polyline point that playback has reached, kept as a float for slider use.
     * startNavigationAnimation resumes from its integer part, toggleNavigationAnimation rewinds it
     * at the end, and resetMapController sets it back to 0.
     */
    private val _animationProgress = MutableStateFlow(0f)
    val animationProgressFlow = _animationProgress.asStateFlow()

    /**
     * Speed and date text of the current point. Both are internal so other code in the module can
     * publish them; nothing in this class writes them.
     */
    internal val _pointSpeed = MutableStateFlow("")
    val pointSpeed = _pointSpeed.asStateFlow()
    internal val _pointDate = MutableStateFlow("")
    val pointDate = _pointDate.asStateFlow()

    /**
     * Built while the ViewModel is constructed, and contextRef.get()!! is read for Density, so
     * construction throws if the context reference is already cleared. The sheet starts expanded,
     * and skipHiddenState keeps it from being fully hidden.
     */
    @ExperimentalMaterial3Api
    val bottomSheetScaffoldState =
        BottomSheetScaffoldState(
            bottomSheetState = SheetState(
                skipPartiallyExpanded = false,
                density = Density(contextRef.get()!!),
                initialValue = SheetValue.Expanded,
                skipHiddenState = true
            ),
            androidx.compose.material3.SnackbarHostState()
        )

    /**
     * Set once by initializeData. Methods that use map!! or mapController!! throw if they are
     * called before that.
     */
    var map: MapView? = null
    var mapController: IMapController? = null
    var polygon: Polygon? = null
    var clusterer: CustomRadiusMarkerCluster? = null
    /**
     * Guards initializeData so that later calls, for example on recomposition, do not attach the
     * map again or repeat the initial loads.
     */
    var initialized = false
    private var networkRequestJob: Job? = null

    internal val customInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Waits one second and then reads the stored user model three times. A missing map setting is
     * stringified to "null": activeMapLayer stores that text as it is, and changeMapLayer's else
     * branch turns it into the default street layer. A missing distance unit falls back to "km".
     */
    fun userSettings() {
        viewModelScope.launch {
            delay(1000)
            activeMapLayer(dataStore.userModel().first()?.settings?.map.toString())
            changeMapLayer(dataStore.userModel().first()?.settings?.map.toString())
            _uiState.value.distanceUnit.value = dataStore.userModel().firstOrNull()?.settings?.units?.distance ?: "km"
        }
    }

    fun activeMapLayer(value: String) {
        _uiState.update {
            it.copy(
                activeItemMapLayer = value
            )
        }
    }

    private var resources: WeakReference<Resources>? = null
    /**
     * One-shot setup, guarded by initialized. The map references are stored before initializeMap
     * and the loads run, because the device callback can lead to drawing. It then selects tab 0
     * and fills today's date range.
     */
    fun initializeData(
        mapView: MapView,
        mapController: IMapController?,
        polygon: Polygon,
        type: String,
        resources: Resources,
        originalDrawable: Drawable
    ) {
        if (!initialized) {
            initialized = true
            this.map = mapView
            this.mapController = mapController
            this.polygon = polygon
            this.resources = WeakReference(resources)

            userSettings()
            initializeMap(mapView, mapController)
            getDevices(deviceId = null)
            drawableMonitorDeviceStatusTabManagement(0)
            fillDateAutomatically("today")


        }
    }

    /**
     * Hides osmdroid's built-in zoom buttons, because zooming goes through mapZoomIn and
     * mapZoomOut. Zoom is bounded to the range 5 to 20, and the starting zoom and centre come from
     * uiState. Registering this class as a MapEventsOverlay is what routes taps to the receiver
     * methods.
     */
    private fun initializeMap(mapView: MapView, mapCont: IMapController?) {

        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        // Set the maximum and minimum zoom levels
        mapView.setMaxZoomLevel(20.0)
        mapView.setMinZoomLevel(5.0)

        mapCont?.setZoom(_uiState.value.mapZoomLevel)
        mapCont?.setCenter(GeoPoint(_uiState.value.initializePointMap))
        mapView.overlays.add(MapEventsOverlay(this))
        mapView.overlays.add(MapEventsOverlay(this))
        mapView.setMultiTouchControls(true)

    }


    /**
     * Flips the sheet's visibility on each call, and also sets the type when closing; a null type
     * becomes "". Calling it twice with the same type opens and then closes the sheet.
     */
    fun toggleModalBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }


    fun changeTypeOfBottomSheetScaffold(type: String) {
        _uiState.value.typeOfScaffoldBottomSheet.value = type
    }

    /**
     * Setting false before true makes sure a new value is emitted even when the flag is already
     * true. StateFlow drops an update whose value equals the current one, so a lone true would not
     * reach collectors.
     */
    fun closeDrawableMenu() {

        if (_uiState.value.closeDrawableMenu) {
            _uiState.update {
                it.copy(
                    closeDrawableMenu = false
                )
            }
        }
        _uiState.update {
            it.copy(
                closeDrawableMenu = true
            )
        }


    }

    fun drawableMonitorDeviceStatusTabManagement(index: Int) {
        _uiState.update {
            it.copy(
                tabIndexDrawableMonitorDeviceStatus = index
            )
        }
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine while
     * the state update happens at once. The status doubles as the action label; callers pass "-1"
     * for local validation errors and the HTTP status otherwise.
     */
    fun showSnackBar(message: String, status: String) {
        viewModelScope.launch {
            snackBarHostState.showSnackbar(
                message = message,
                actionLabel = status
            )
        }
        _uiState.update {
            it.copy(
                status = status,
                message = message,
                showSnackBar = true
            )
        }
    }

    fun hideSnackBar() {
        _uiState.update {
            it.copy(
                message = "",
                status = "",
                showSnackBar = false
            )
        }
    }

    /**
     * Goes through toggleModalBottomSheet, so it flips the sheet rather than forcing it open.
     * hideMapLayer clears only the showMapLayer flag and leaves the sheet as it is.
     */
    fun showMapLayer() {
        toggleModalBottomSheet("mapLayer")
    }

    fun hideMapLayer() {
        _uiState.update {
            it.copy(
                showMapLayer = false,
            )
        }
    }

    fun showMapController() {
        _uiState.update {
            it.copy(
                showMapController = true,
            )
        }
    }

    fun hideMapController() {
        _uiState.update {
            it.copy(
                showMapController = false,
            )
        }
    }


    /**
     * Each show* toggle follows the same pattern: record the flag, then draw from the
     * already-loaded list or remove the matching overlays. The removal branch uses map!!, so it
     * throws before initializeData.
     */
    fun showPolyLine(status: Boolean) {
        _uiState.update {
            it.copy(
                showPolyLine = status
            )
        }
        if (status) {
            mapPolyLine()
        } else {
            // Overlays are removed through the HistoryScreenViewModelShowPolyLineClosure2 object,
            // then the map is redrawn.
            map!!.overlays.removeAll(HistoryScreenViewModelShowPolyLineClosure2)
            map!!.invalidate()
        }
    }

    fun showStops(status: Boolean) {
        _uiState.update {
            it.copy(
                showStops = status
            )
        }
        if (status) {
            // Passes a five-minute threshold, so only stops longer than five minutes are drawn.
            mapMarkerStopPoint(5)
        } else {
            map!!.overlays.removeAll(HistoryScreenViewModelShowStopsClosure2)
            map!!.invalidate()
        }
    }

    fun showAlert(status: Boolean) {
        _uiState.update {
            it.copy(
                showAlert = status
            )
        }
        if (status) {
            mapMarkerAlertPoint()
        } else {
            map!!.overlays.removeAll(HistoryScreenViewModelShowAlertClosure2)
            map!!.invalidate()
        }
    }

    /**
     * Turning dots off also removes the clusterer by reference and clears the field, so the next
     * mapMarkerDotePoint starts with a fresh clusterer.
     */
    fun showDote(status: Boolean) {
        _uiState.update {
            it.copy(
                showDote = status
            )
        }
        if (status) {
            mapMarkerDotePoint()
        } else {
            map!!.overlays.removeAll(HistoryScreenViewModelShowDoteClosure2)
            map!!.overlays.remove(clusterer)
            map!!.overlays.removeAll(HistoryScreenViewModelShowDoteClosure3)
            clusterer = null
            map!!.invalidate()
        }
    }

    fun showMapSnap(status: Boolean) {
        _uiState.update {
            it.copy(
                showMapSnap = status
            )
        }
        if (status) {
            mapSnapRoutingPolyLine()
        } else {
            map!!.overlays.removeAll(HistoryScreenViewModelShowMapSnapClosure2)
            map!!.invalidate()
        }
    }

    fun fillFromDate(fromDate: String) {
        _uiState.update {
            it.copy(
                fromDate = fromDate
            )
        }
    }

    fun fillToDate(toDate: String) {
        _uiState.update {
            it.copy(
                toDate = toDate
            )
        }
    }

    fun fillDeviceIdAndName(deviceId: String, name: String) {
        _uiState.update {
            it.copy(
                deviceId = deviceId,
                deviceName = name
            )
        }
    }

    /**
     * Builds "date time" strings from CalendarController. "today" runs from 00:00 to the current
     * time, "yesterday" covers 00:00 to 23:59 of that day, and "lastWeek" runs from the
     * lastWeekPersian date at 00:00 to today at 23:59. Any other value leaves both dates
     * unchanged.
     */
    fun fillDateAutomatically(type: String) {
        val todayDate = CalendarController.getCurrentPersianDate()
        if (type == "today") {
            _uiState.update {
                it.copy(
                    fromDate = "$todayDate 00:00",
                    toDate = "$todayDate ${TimeController.getCurrentTime()}"
                )
            }
        }
        if (type == "yesterday") {
            _uiState.update {
                it.copy(
                    fromDate = "${CalendarController.getYesterdayPersianDate()} 00:00",
                    toDate = "${CalendarController.getYesterdayPersianDate()} 23:59"
                )
            }
        }
        if (type == "lastWeek") {
            _uiState.update {
                it.copy(
                    fromDate = "${CalendarController.lastWeekPersian()} 00:00",
                    toDate = "$todayDate 23:59"
                )
            }
        }
    }


    /**
     * Clears the point lists in place, then resets dates, selection and summary; tab -1 means no
     * tab is selected. It finishes by removing all overlays, which needs map to be set.
     */
    fun clearData() {
        _uiState.value.listPolyLine.clear()
        _uiState.value.listStopDevices.clear()
        _uiState.value.listAlertDevices.clear()
        _uiState.value.listDoteDevices.clear()
        _uiState.value.listMapSnapRouting.clear()
        _uiState.value.indexSelected.value = -1
        _uiState.update {
            it.copy(
                fromDate = "",
                toDate = "",
                tabIndexDrawableMonitorDeviceStatus = -1,
                devicesHistoryResult = null
            )
        }
        clearDeviceSelected()
        hideMapController()
        removeMapAllOverlay()
    }

    /**
     * Empties the text shown in the device picker as well as the stored id and name.
     */
    fun clearDeviceSelected() {
        _uiState.value.defaultDevicesText.value = ""
        fillDeviceIdAndName("", "")
        _uiState.update {
            it.copy(
                deviceId = "",
                deviceName = ""
            )
        }
    }

    /**
     * Item 0 is the map-layer button. It is stored as -1, so no controller button is marked active
     * while the layer sheet is toggled; any other item clears the layer flag.
     */
    fun activeButtonMapController(itemId: Int) {

        _uiState.update {
            it.copy(
                activeButtonMapController = if (itemId == 0) -1 else itemId,
            )
        }
        if (itemId == 0) {
            showMapLayer()
        } else {
            hideMapLayer()
        }
    }


    /**
     * Maps a stored layer key to a display mapName and a tile base URL. Some branches store a
     * mapName that differs from the key they match, while activeItemMapLayer keeps the key. Null
     * and unknown keys fall to the default street layer.
     */
    fun changeMapLayer(mapName: String?) {
        when (mapName) {
            "open_street_map" -> {
                _uiState.update {
                    it.copy(
                        mapName = "open_street_map",
                        mapUrl = "https://mt1.google.com/vt/lyrs=m"
                    )
                }
            }

            "google_streets" -> {
                _uiState.update {
                    it.copy(
                        mapName = "google_streets",
                        mapUrl = "https://mt1.google.com/vt/lyrs=r"
                    )
                }
            }

            "google_terrain" -> {
                _uiState.update {
                    it.copy(
                        mapName = "map_dem",
                        mapUrl = "https://mt1.google.com/vt/lyrs=p"
                    )
                }
            }

            "google_traffic" -> {
                _uiState.update {
                    it.copy(
                        mapName = "google_traffic",
                        mapUrl =
                            "https://mt1.google.com/vt/lyrs=m@221097413,traffic"

                    )
                }
            }

            "google_hybrid" -> {
                _uiState.update {
                    it.copy(
                        mapName = "google hybrid",
                        mapUrl = "https://mt1.google.com/vt/lyrs=y"
                    )
                }
            }

            "google_satellite" -> {
                _uiState.update {
                    it.copy(
                        mapName = "USGS Topo1",
                        mapUrl = "https://mt2.google.com/vt/lyrs=s&hl=en",
                    )
                }
            }

            else -> {
                _uiState.update {
                    it.copy(
                        mapName = "open_street_map",
                        mapUrl = "https://mt1.google.com/vt/lyrs=m",
                    )
                }
            }
        }
    }

    /**
     * Flips toggleZoomInMapScreen.
     */
    fun toggleExpandedMapScreen() {
        if (_uiState.value.toggleZoomInMapScreen) {
            _uiState.update {
                it.copy(
                    toggleZoomInMapScreen = false
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    toggleZoomInMapScreen = true
                )
            }
        }
    }

    /**
     * Zoom is stepped from the map's current zoom, not from the stored value; it falls back to 18
     * when there is no map. For example, at zoom 12 the stored level becomes 13 and the controller
     * zooms to 13.
     */
    fun mapZoomIn(mapController: IMapController) {
        _uiState.update {
            it.copy(
                mapZoomLevel = ((map?.zoomLevelDouble ?: 18.0) + 1)
            )
        }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    fun mapZoomOut(mapController: IMapController) {
        _uiState.update {
            it.copy(
                mapZoomLevel = ((map?.zoomLevelDouble ?: 18.0) - 1)
            )
        }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    /**
     * Needs both map and controller. It draws the route as one blue line with id "PolyLine", then
     * adds start and end markers, which also fit the view to the route.
     */
    fun mapPolyLine() {

        if (map != null && mapController != null) {
            if (!_uiState.value.listPolyLine.isEmpty()) {
                val polyLine = Polyline().apply {
                    outlinePaint.setColor(ColorController.hexColorToIntColor("#339AF0"))
                    setId("PolyLine")
                    setPoints(_uiState.value.listPolyLine)
                }

                map!!.overlays.add(polyLine)
                map!!.invalidate()
                mapMarkerStartAndEndPoint()
            }
        }
    }

    /**
     * Draws the snapped route as a black dashed line, 10 px on and 10 px off, with id "SnapMap".
     * The overlay change is posted to the main dispatcher so it runs on the UI thread whichever
     * thread calls it.
     */
    fun mapSnapRoutingPolyLine() {

        if (map != null && mapController != null) {
            if (!_uiState.value.listMapSnapRouting.isEmpty()) {
                viewModelScope.launch(Dispatchers.Main) {
                    val polyLine = Polyline().apply {
                        outlinePaint.setColor(ColorController.hexColorToIntColor("#000000"))
                        outlinePaint.setPathEffect(DashPathEffect(floatArrayOf(10f, 10f), 0f))
                        setId("SnapMap")
                        setPoints(_uiState.value.listMapSnapRouting)
                    }

                    map!!.overlays.add(polyLine)
                    map!!.invalidate()
                }
            }
        }
    }

    /**
     * Uses the distinct points. With exactly one distinct point, for example a parked device, a
     * bounding box would have no area, so the map animates to that point at zoom 18. Otherwise it
     * zooms, with animation, to the points' box scaled by 1.5 so the markers are not at the edge.
     * The start marker is anchored at its bottom centre; the end marker keeps the default anchor.
     */
    private fun mapMarkerStartAndEndPoint() {

        if (map != null && contextRef.get() != null) {
            val context = contextRef.get()
            if (!_uiState.value.listPolyLine.isEmpty()) {

                val startMarker = Marker(map).apply {
                    setId("PolyLine")
                    setInfoWindow(null)
                    setPosition(_uiState.value.listPolyLine.first())
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                    icon = context!!.resources.getDrawable(R.drawable.start, null)
                }
                val endMarker = Marker(map).apply {
                    setId("PolyLine")
                    setInfoWindow(null)
                    setPosition(_uiState.value.listPolyLine.last())
                    icon = context!!.resources.getDrawable(R.drawable.finish, null)
                }
                val polylineStartAndEndBounding =
                    _uiState.value.listPolyLine.distinct()
                if (polylineStartAndEndBounding.size == 1) {
                    map!!.overlays.add(startMarker)
                    map!!.overlays.add(endMarker)
                    mapController?.animateTo(
                        polylineStartAndEndBounding.first(),
                        18.0,
                        null
                    )

                } else {
                    val startAndEndPolyLineStartAndEndBounding =
                        BoundingBox.fromGeoPoints(polylineStartAndEndBounding)
                    map!!.overlays.add(startMarker)
                    map!!.overlays.add(endMarker)
                    map!!.zoomToBoundingBox(
                        startAndEndPolyLineStartAndEndBounding.increaseByScale(1.5f),
                        true
                    )
                    map?.invalidate()
                }


            }
        }
    }

    /**
     * timeStops is a number of minutes and the test is strict, so a stop whose converted duration
     * equals the threshold is left out; a null duration counts as 0 and is never shown. Earlier
     * stop markers are removed before new ones are added, so repeated calls do not stack. Stops of
     * type "park" get parkingMarkerIcon and the rest get stopMarkerIcon, both loaded from the same
     * drawable. A missing location places the marker at 0,0.
     */
    fun mapMarkerStopPoint(timeStops: Int) {

        if (map != null && contextRef.get() != null) {
            if (!_uiState.value.listStopDevices.isEmpty()) {
                val context = contextRef.get()!!
                val parkingMarkerIcon =
                    context.resources.getDrawable(R.drawable.stop_danger, null)
                val stopMarkerIcon =
                    context.resources.getDrawable(R.drawable.stop_danger, null)

                map!!.overlays.removeAll(HistoryScreenViewModelMapMarkerStopPointClosure)
                map!!.invalidate()
                viewModelScope.launch(Dispatchers.Main) {
                    val javaList = _uiState.value.listStopDevices.filter {
                        TimeConverter.secondsToMinutes(it.duration ?: 0) > timeStops
                    }
                    javaList.forEach { stop ->
                        val marker = Marker(map).apply {
                            setId("Stops")
                            // The info window is built on each tap with the repository, so it can
                            // load details; the map centres on the marker, and returning true
                            // consumes the tap.
                            this.setOnMarkerClickListener { marker, mapView ->
                                marker.infoWindow = StopInfoWindow(
                                    map = map!!,
                                    stops = stop,
                                    remoteHistoryRepository = remoteHistoryRepository
                                )
                                mapController!!.animateTo(marker.position)
                                marker.showInfoWindow()
                                true
                            }
                            setPosition(
                                GeoPoint(
                                    stop.location?.latitude ?: 0.0,
                                    stop.location?.longitude ?: 0.0
                                )
                            )
                            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                            icon = if (stop.type == "park") parkingMarkerIcon else stopMarkerIcon
                        }

                        map!!.overlays.add(marker)
                    }
                    map!!.invalidate()
            }
        }
    }
}

/**
 * Draws one marker per alert with no filter, using a single shared icon. A tap builds an
 * AlertInfoWindows for that alert, centres the map and consumes the event. Missing coordinates
 * fall back to 0,0.
 */
fun mapMarkerAlertPoint() {

    if (map != null && contextRef.get() != null) {
        if (!_uiState.value.listAlertDevices.isEmpty()) {
            val context = contextRef.get()!!
            val alertMarkerIcon =
                context.resources.getDrawable(R.drawable.alert, null)

            try {
                viewModelScope.launch(Dispatchers.Main) {
                    _uiState.value.listAlertDevices.forEach { alert ->
                        val marker = Marker(map).apply {
                            setId("Alert")
                            setOnMarkerClickListener { marker, mapView ->
                                marker.infoWindow =
                                    AlertInfoWindows(
                                        map = map!!,
                                        alerts = alert,
                                        remoteHistoryRepository = remoteHistoryRepository
                                    )
                                mapController!!.animateTo(marker.position)
                                marker.showInfoWindow()
                                true
                            }
                            setPosition(
                                GeoPoint(
                                    alert.location?.latitude ?: 0.0,
                                    alert.location?.longitude ?: 0.0
                                )
                            )
                            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                            icon = alertMarkerIcon
                        }

                        map!!.overlays.add(marker)
                    }
                    map!!.invalidate()
                }
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * A new clusterer replaces the field on every call, before the map and list checks are made.
 * Radius 400 sets how close markers must be to merge, and above zoom 14 markers are no longer
 * clustered. isDoteLoading stays true while HistoryScreenViewModelMapMarkerDotePointClosure1x2
 * runs; the clusterer is added to the map only after that work is awaited.
 */
fun mapMarkerDotePoint() {
    val context = contextRef.get()!!
    clusterer = CustomRadiusMarkerCluster(contextRef.get()!!)


    if (map != null && contextRef.get() != null) {
        if (!_uiState.value.listDoteDevices.isEmpty()) {


            clusterer!!.setRadius(400)
            clusterer!!.setMaxClusteringZoomLevel(14)

            try {
                viewModelScope.launch(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isDoteLoading = true
                        )
                    }
                    Log.i(
                        "SIZEOFPOINTDEVICES",
                        _uiState.value.listDoteDevices.size.toString()
                    )
                    val deferredDotePoint = async(
                        block = HistoryScreenViewModelMapMarkerDotePointClosure1x2(this@HistoryScreenViewModel, context)
                    )
                    deferredDotePoint.await()
                    map!!.overlays.add(clusterer)
                    map!!.invalidate()

                    _uiState.update {
                        it.copy(
                            isDoteLoading = false
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("MAPMARKEREXCEPTION", e.toString())
            }
        }
    }
}

/**
 * Launches the step for point index progress in a
 * HistoryScreenViewModelMapMarkerNavigateToLocationClosure. It is skipped when there is no map, no
 * context or no route.
 */
fun mapMarkerNavigateToLocation(progress: Int) {

    if (map != null && contextRef.get() != null) {
        if (!_uiState.value.listPolyLine.isEmpty()) {

            viewModelScope.launch(
                block = HistoryScreenViewModelMapMarkerNavigateToLocationClosure(progress, this)
            )

        }
    }
}


/**
 * Straight-line interpolation on latitude and longitude: fraction 0 gives the start and 1 gives
 * the end. For example, from (10, 20) to (12, 24) at 0.25 it gives (10.5, 21).
 */
internal fun interpolate(startPoint: GeoPoint, endPoint: GeoPoint, fraction: Float): GeoPoint {
    val lat = startPoint.latitude + (endPoint.latitude - startPoint.latitude) * fraction
    val lng = startPoint.longitude + (endPoint.longitude - startPoint.longitude) * fraction
    return GeoPoint(lat, lng)
}

/**
 * Sets zoom 16, then loops on the default dispatcher from the saved progress to the last point. It
 * moves the marker, records the index and waits speedAnimation milliseconds at each step.
 * showAnimation is checked before each step, so a stop takes effect after the current delay. For
 * example, with 10 points and progress 3 it visits indices 3 to 9 and launches
 * HistoryScreenViewModelStartNavigationAnimationClosure1x1 on the main thread at index 9.
 */
private fun startNavigationAnimation() {


    if (_uiState.value.listPolyLine.size >= 1) {

        if (_animationProgress.value.toInt() >= 0) {
            mapController?.setZoom(16.0)

            viewModelScope.launch(Dispatchers.Default) {
                for (index in _animationProgress.value.toInt() until _uiState.value.listPolyLine.size) {
                    if (!_uiState.value.showAnimation) {
                        break // Exit the loop if the animation should be stopped
                    }

                    mapMarkerNavigateToLocation(index)

                    if (index == _uiState.value.listPolyLine.size - 1) {
                        viewModelScope.launch(
                            Dispatchers.Main,
                            block = HistoryScreenViewModelStartNavigationAnimationClosure1x1(this@HistoryScreenViewModel)
                        )
                    }

                    _animationProgress.value = index.toFloat()
                    delay(_uiState.value.speedAnimation)
                }

            }
        }
    }
}

/**
 * Moves the playback position, for example from a slider. A loop that is already running does not
 * follow this, because its index range is fixed when the loop starts.
 */
fun changeNavigationAnimationProgress(progress: Float) {
    _animationProgress.value = progress
}


fun stopNavigationAnimation() {
    _uiState.update {
        it.copy(
            showAnimation = false,
        )
    }
}

/**
 * Milliseconds waited between playback steps.
 */
fun speedNavigationAnimation(speed: Long) {
    _uiState.update {
        it.copy(
            speedAnimation = speed
        )
    }
}

/**
 * Pauses if playing. Otherwise it rewinds when playback sits on the last point (with 10 points and
 * progress 9 it restarts from 0), then starts the loop.
 */
fun toggleNavigationAnimation() {

    if (_uiState.value.showAnimation) {
        _uiState.update {
            it.copy(
                showAnimation = false,
            )
        }
    } else {
        if (_animationProgress.value.toInt() == _uiState.value.listPolyLine.size - 1) {
            _animationProgress.value = 0f
        }
        _uiState.update {
            it.copy(
                showAnimation = true,
            )
        }
        startNavigationAnimation()
    }


}

/**
 * Clearing also drops the events overlay, so one is added back to keep taps working. It throws if
 * map was never set.
 */
fun removeMapAllOverlay() {
    map!!.overlays.clear()
    map?.overlays?.add(MapEventsOverlay(this))
    map?.invalidate()
}


/**
 * Cleared in place first, then playback settings go back to their defaults: route shown,
 * everything else hidden, 180 ms per step. isUpdated keeps devicesHistoryResult so a refresh keeps
 * the current summary; otherwise the summary is cleared too.
 */
private fun resetMapController(isUpdated: Boolean) {


    // Clear the cached history lists
    _uiState.value.listPolyLine.clear()
    _uiState.value.listDoteDevices.clear()
    _uiState.value.listAlertDevices.clear()
    _uiState.value.listStopDevices.clear()
    _uiState.value.listMapSnapRouting.clear()
    _animationProgress.value = 0F

    if (isUpdated) {
        _uiState.update {
            it.copy(
                showMapController = false,
                showPolyLine = true,
                showAnimation = false,
                showStops = false,
                showAlert = false,
                showDote = false,
                speedAnimation = 180
            )
        }
    } else {
        _uiState.update {
            it.copy(
                showMapController = false,
                showPolyLine = true,
                showAnimation = false,
                showStops = false,
                showAlert = false,
                showDote = false,
                devicesHistoryResult = null,
                speedAnimation = 180
            )
        }
    }


}

// Function to fetch the user profile
fun getUserProfile() {
    // Runs on IO. A missing user id becomes the string "null". Each emitted result is handed to
    // HistoryScreenViewModelGetUserProfileClosure1x1.
    viewModelScope.launch(Dispatchers.IO) {
        // Fetch user data from the data store
        val user = dataStore.userModel().firstOrNull()
        val id: String = user?.id.toString()

        // Fetch profile data from the user repository
        userRepository.getProfile(id).collect(
            HistoryScreenViewModelGetUserProfileClosure1x1(
                this@HistoryScreenViewModel
            )
        )
    }
}

/**
 * Stores the profile's inner result as the user model.
 */
internal fun successResultProfile(result: ProfileModel) {
    viewModelScope.launch {
        dataStore.saveUserModel(result.result)
    }
}

// Function to fetch the list of devices
fun getDevices(deviceId: String?) {
    // deviceId null asks for the whole list. Results go to
    // HistoryScreenViewModelGetDevicesClosure1x1.
    viewModelScope.launch(Dispatchers.IO) {
        val user = dataStore.userModel().firstOrNull()
        val id: String = user?.id.toString()

        remoteDevicesRepository.getListDevices(
            id = id,
            position = "1",
            deviceId = deviceId
        ).collect(
            HistoryScreenViewModelGetDevicesClosure1x1(
                this@HistoryScreenViewModel
            )
        )
    }
}

/**
 * The first non-empty group list is kept; later results do not replace it. When there is exactly
 * one group holding exactly one device, that device is selected, tab 0 is chosen and today's range
 * is filled, so a single-device user can load history at once.
 */
internal fun successResultDevices(result: ListDevicesModel) {
    viewModelScope.launch {
        _uiState.update {
            it.copy(
                listGroupDevices = if (_uiState.value.listGroupDevices.isEmpty()) result.result.toMutableList() else _uiState.value.listGroupDevices
            )
        }
        if (_uiState.value.listGroupDevices.size == 1) {
            if (_uiState.value.listGroupDevices.firstOrNull()?.devices?.size == 1) {
                _uiState.value.defaultDevicesText.value =
                    _uiState.value.listGroupDevices.firstOrNull()?.devices?.firstOrNull()?.name.toString()
                fillDeviceIdAndName(
                    _uiState.value.listGroupDevices.firstOrNull()?.devices?.firstOrNull()?.id.toString(),
                    _uiState.value.listGroupDevices.firstOrNull()?.devices?.firstOrNull()?.name.toString()
                )
                drawableMonitorDeviceStatusTabManagement(0)
                fillDateAutomatically("today")
            }
        }


    }
}


/**
 * Overlays are cleared and the state is reset before the inputs are checked, so a missing device
 * or date still empties the map. The check reads the dates stored in uiState, but the request
 * sends the fromDate and toDate parameters.
 */
fun getDevicesHistory(fromDate: String, toDate: String, isUpdated: Boolean) {
    removeMapAllOverlay()
    resetMapController(isUpdated)
    if (_uiState.value.deviceId != "" && _uiState.value.fromDate != "" && _uiState.value.toDate != "") {
        Log.i("SAJDJHCBJSADWYDSAD", "$fromDate -- $toDate LL")
        Log.i(
            "SAJDJHCBJSADWYDSAD",
            "${_uiState.value.fromDate} -- ${_uiState.value.toDate} KK"
        )
        historyApiStatus = HistoryApiStatus.LoadingGroupOfDeviceApi("deviceHistory")
        viewModelScope.launch(Dispatchers.IO) {
            remoteHistoryRepository.getDevicesHistory(
                id = _uiState.value.deviceId,
                from = fromDate,
                to = toDate
            ).collect(
                HistoryScreenViewModelGetDevicesHistoryClosure1x1(
                    this@HistoryScreenViewModel,
                    isUpdated
                )
            )
        }
    } else {
        showSnackBar(
            getString(contextRef, R.string.device_or_time_not_selected),
            "-1"
        )
        historyApiStatus =
            HistoryApiStatus.ErrorGroupOfDeviceApi(
                getString(contextRef, R.string.device_or_time_not_selected)
            )
    }

}

/**
 * Only status 200 with a non-null body is handled; a null inner result does nothing and shows no
 * snackbar. For a fresh load (not isUpdated) with coordinates, the scaffold switches to
 * "secondary" and the two detail closures run one after the other, B awaited before A starts. The
 * point lists must be in uiState before mapPolyLine runs, because it reads them from there.
 */
internal fun resultDeviceHistory(
    result: DevicesHistoryModel?,
    message: String,
    status: Int,
    isUpdated: Boolean
) {
    if (status == 200 && result != null) {
        if (result.result != null) {

            if (!isUpdated) {

                _uiState.update {
                    it.copy(
                        devicesHistoryResult = result.result!!
                    )
                }


                if (result.result!!.coordinates.isNotEmpty()) {

                    changeTypeOfBottomSheetScaffold("secondary")
                    viewModelScope.launch(Dispatchers.IO) {
                        val deferredDetailsB =
                            async(
                                block = HistoryScreenViewModelResultDeviceHistoryClosure2x1(
                                    this@HistoryScreenViewModel,
                                    result
                                )
                            )

                        deferredDetailsB.await()

                        val deferredDetailsA =
                            async(
                                block = HistoryScreenViewModelResultDeviceHistoryClosure2x2(
                                    this@HistoryScreenViewModel,
                                    result
                                )
                            )

                        deferredDetailsA.await()

                    }
                }
            }

            // Null locations become 0,0 so the route keeps one point per coordinate.
            val polyLinePointsList = ArrayList<GeoPoint>()

            result.result!!.coordinates.forEach { coordinate ->
                polyLinePointsList.add(
                    GeoPoint(
                        coordinate.location?.latitude ?: 0.0,
                        coordinate.location?.longitude ?: 0.0
                    )
                )
            }

            // Stops, alerts and dots are copied into new lists, so later in-place clears of
            // uiState lists do not touch the model's own lists. listCoordinatesDetails, by
            // contrast, refers to the model's list directly.
            val stopsPointsList = ArrayList<Stops>()

            result.result!!.stops.forEach { stop ->
                stopsPointsList.add(stop)
            }


            val alertsPointsList = ArrayList<Alerts>()

            result.result!!.alerts.forEach { alert ->
                alertsPointsList.add(alert)
            }


            val dotePointsList = ArrayList<CoordinatesDetails>()

            result.result!!.coordinates.forEach { doteDevice ->
                dotePointsList.add(doteDevice)
            }


            _uiState.update {
                it.copy(
                    listPolyLine = polyLinePointsList,
                    listCoordinatesDetails = result.result!!.coordinates,
                    listStopDevices = stopsPointsList,
                    listAlertDevices = alertsPointsList,
                    listDoteDevices = dotePointsList
                )
            }

            viewModelScope.launch {
                mapPolyLine()
                mapMarkerNavigateToLocation(0)

            }

        }
    } else {
        showSnackBar(
            message,
            status.toString()
        )
    }
}

/**
 * The check and the error branch run inside the IO coroutine, and results go to
 * HistoryScreenViewModelGetMapSnapRoutingClosure1x1.
 */
fun getMapSnapRouting(fromDate: String, toDate: String) {
    viewModelScope.launch(Dispatchers.IO) {
        if (_uiState.value.deviceId != "" && _uiState.value.fromDate != "" && _uiState.value.toDate != "") {
            remoteHistoryRepository.getMapRouting(
                id = _uiState.value.deviceId,
                from = fromDate,
                to = toDate
            ).collect(HistoryScreenViewModelGetMapSnapRoutingClosure1x1(this@HistoryScreenViewModel))
        } else {
            showSnackBar(
                getString(contextRef, R.string.device_or_time_not_selected),
                "-1"
            )
            historyApiStatus =
                HistoryApiStatus.ErrorGroupOfDeviceApi(
                    getString(contextRef, R.string.device_or_time_not_selected)
                )
        }
    }
}

/**
 * The old snapped list is cleared before the status is checked, so a failed request also drops it.
 * All segments are joined into one list, which makes a single line run from each segment's end to
 * the next segment's start. Alerts, stops and dots are then hidden so the snapped line can be
 * seen.
 */
internal fun resultGetMapSnapRouting(
    result: RoutingModel?,
    message: String,
    status: Int
) {
    _uiState.value.listMapSnapRouting.clear()
    Log.i("resultGetMapRouting", "$message -- $status")
    if (status == 200 && result != null) {
        if (!result.result.isEmpty()) {

            val polyLinePointsList = ArrayList<GeoPoint>()


            result.result.forEach { snapRouting ->
                snapRouting.forEach { coordinate ->
                    polyLinePointsList.add(
                        GeoPoint(
                            coordinate.latitude ?: 0.0,
                            coordinate.longitude ?: 0.0
                        )
                    )
                }
            }


            _uiState.update {
                it.copy(
                    listMapSnapRouting = polyLinePointsList
                )
            }
            showAlert(false)
            showStops(false)
            showDote(false)
            showMapSnap(true)
        }
    } else {
        showSnackBar(
            message,
            status.toString()
        )
    }
}

/**
 * Suspends until the repository flow completes, passing type ("from" or "to") through to the
 * collector.
 */
suspend fun getMapReverseGeoLocation(latitude: String, longitude: String, type: String) {
    historyApiStatus = HistoryApiStatus.LoadingGroupOfDeviceApi("deviceHistory")
    remoteHistoryRepository.mapReverseGeoLocation(
        latitude = latitude,
        longitude = longitude
    ).collect(
        HistoryScreenViewModelGetMapReverseGeoLocationClosure2(
            this,
            type
        )
    )
}

/**
 * Only a 200 status with a result updates state; any other status, or a type other than "from" or
 * "to", is ignored without a message.
 */
internal fun resultMapReverseGeoLocation(
    result: AddressModel?,
    message: String?,
    status: Int,
    type: String?
) {
    when (status) {
        200 -> {
            if (result != null) {
                // Check the 'type' value to update the appropriate state
                if (type == "from") {
                    _uiState.update {
                        it.copy(
                            fromAddress = result.result.address
                        )
                    }
                }
                if (type == "to") {
                    _uiState.update {
                        it.copy(
                            toAddress = result.result.address
                        )
                    }
                }
            }
        }

        else -> {
        }

    }
}

/**
 * A tap on empty map closes every open info window; returning true consumes the event.
 */
override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
    Log.i("SAKDKSAHDSACLICK", "1")
    InfoWindow.closeAllInfoWindowsOn(map)
    return true
}

/**
 * Only logs, and returns true so the long press is consumed.
 */
override fun longPressHelper(p: GeoPoint): Boolean {
    Log.i("SAKDKSAHDSACLICK", "longPressHelper")
    return true
}

/**
 * The local clusterer shadows the clusterer field, so the field is left unchanged. It uses the row
 * drawable as its icon, 30 px count text, and anchors that place the count on the icon.
 */
fun clusterDoteHistory() {
    val clusterer = RadiusMarkerClusterer(map?.context!!)
    clusterer.setIcon(
        BonusPackHelper.getBitmapFromVectorDrawable(

            map?.context,
            co.welralio.app.R.drawable.row
        )
    )
    clusterer.getTextPaint().textSize = 30f
    clusterer.mAnchorV = Marker.ANCHOR_BOTTOM
    clusterer.mTextAnchorU = 0.70f
    clusterer.mTextAnchorV = 0.27f
    map!!.overlays.add(clusterer)
}

}
