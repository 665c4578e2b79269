/*
 * Runs a live-tracking map screen. It sets up an osmdroid MapView once, streams a device's
 * position from the devices repository on an IO coroutine, and redraws a marker coloured by status
 * and rotated by course for each result it is given. UI state sits in a StateFlow of
 * LiveLocationUiState; some of its fields are mutable holders that are written in place instead of
 * through copy. initializeData has to run before any tracking result is handled, because the
 * marker code reaches the stored map and resources through !!. Map button presses all go through
 * activeButtonMapController, which routes to zoom, the layer sheet, the full-screen toggle or a
 * restart of tracking, and the ViewModel also receives taps and long presses on the map as its
 * MapEventsReceiver.
 */
package co.welralio.app.ui.screen.base.devices.live

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.model.devices_list.ListDevicesAttributes
import co.welralio.app.data.model.devices_list.ListDevicesData
import co.welralio.app.data.model.devices_list.ListDevicesLocation
import co.welralio.app.data.model.devices_list.ListDevicesStatus
import co.welralio.app.data.model.live_location.LiveLocationData
import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.app.ImageController
import co.welralio.app.utils.loading.LoadingController

import dagger.hilt.android.lifecycle.HiltViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.osmdroid.api.IMapController
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Hilt builds this ViewModel with the repositories and stores it injects.
 */
@HiltViewModel
class LiveLocationViewModel @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    internal val devicesRepository: RemoteDevicesRepository,
    internal val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository

) : ViewModel(), MapEventsReceiver {
    // VARIABLE
    private val _uiState = MutableStateFlow(LiveLocationUiState())
    /**
     * Read-only view of _uiState for the UI; all writes go through _uiState.
     */
    val uiState = _uiState.asStateFlow()

    var loadingHandle by mutableStateOf<LoadingController>(LoadingController.Loading)
    val snackBarHostState: SnackbarHostState = SnackbarHostState()
    /**
     * Compared with "live" and "share" when button 100 is pressed to pick which stream to restart;
     * with any other value, button 100 restarts nothing.
     */
    var typePage = ""
    /**
     * Holds only the most recently started tracking coroutine, since each start overwrites it, so
     * cancelJob can stop only that one.
     */
    private var deviceRequestJob: Job? = null
    var map: MapView? = null
    /**
     * Held weakly; get() returns null once the Resources are collected, and the !! in
     * successLiveLocationRequest then throws.
     */
    private var resources: WeakReference<Resources>? = null
    var mapController: IMapController? = null
    /**
     * Guards initializeData so the map is configured only once per ViewModel.
     */
    var initialized = false

    fun initializeData(
        mapView: MapView,
        mapController: IMapController?,
        resources: Resources,
        originalDrawable: Drawable,
        context: Context,
        coroutineScope: CoroutineScope,
    ) {
        // Only the first call takes effect, so a later call with a new MapView or controller
        // leaves the first ones stored.
        if (!initialized) {
            initialized = true
            map = mapView
            this.mapController = mapController
            this.resources = WeakReference<Resources>(resources)
            initializeMap(mapView, mapController)
            Log.i("ResponseSingleDevices", "START")
        }
    }

    /**
     * Sets the zoom limits to 5–20, starts at the zoom and centre held in the UI state, and turns
     * on multi-touch gestures.
     */
    private fun initializeMap(map: MapView, mapController: IMapController?) {
        map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        map.maxZoomLevel = 20.0
        map.minZoomLevel = 5.0
        mapController?.setZoom(_uiState.value.mapZoomLevel)
        // initializePointMap is force-unwrapped, so this throws if the state holds no start point.
        mapController?.setCenter(GeoPoint(_uiState.value.initializePointMap!!))
        // Registers this ViewModel on the map so taps and long presses reach
        // singleTapConfirmedHelper and longPressHelper.
        val mapEventsOverlay = MapEventsOverlay(this)
        map.overlays.add(mapEventsOverlay)
        map.setMultiTouchControls(true)
    }

    /**
     * Stores the sheet type, with null stored as "", and flips visibility on every call, so
     * calling it while the sheet is open closes it even when the type changes.
     */
    fun toggleModalBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }


    //MAP
    fun activeButtonMapController(itemId: Int) {
        // A second press on the active button clears the highlight and does nothing else, except
        // for ids 0, 1, 2 and 22, which always fall through to their action. For example, pressing
        // 3 twice sets 3 and then -1, while pressing 1 twice toggles full screen twice.
        if (_uiState.value.activeButtonMapController == itemId && itemId != 0 && itemId != 1 && itemId != 2 && itemId != 22) {
            _uiState.update { currentState ->
                currentState.copy(
                    activeButtonMapController = -1
                )
            }
        } else {
            // Ids 0, 2, 5, 22, 55, 100 and 444 never stay highlighted and reset the highlight to
            // -1; any other id becomes the active button.
            _uiState.update { currentState ->
                currentState.copy(
                    activeButtonMapController = if (itemId == 0 || itemId == 2 || itemId == 5 || itemId == 22 || itemId == 55 || itemId == 100 || itemId == 444) {
                        -1
                    } else {
                        itemId
                    }
                )
            }

            // Button 100 cancels the running stream first and then starts a new one for the stored
            // id or session, so only one collector is started per press.
            if (itemId == 100) {
                if (typePage == "live") {
                    cancelJob()
                    inAppLiveLocation(_uiState.value.idOrSession.value as String)
                }
                if (typePage == "share") {
                    cancelJob()
                    sharedLiveLocation(_uiState.value.idOrSession.value as String)
                }
            }
            if (itemId == 0) {
                showMapLayer()
            }
            if (itemId == 1) {
                toggleExpandedMapScreen()
            }
            if (itemId == 2) {
                // Needs initializeData to have stored a non-null controller, or the !! throws.
                mapZoomIn(mapController!!)
            }
            if (itemId == 22) {
                mapZoomOut(mapController!!)
            }
        }
    }

    /**
     * Reads the map's current zoom rather than the stored one, so pinch zoom is taken into
     * account; for example 17.3 becomes 18.3. If the map is null it falls back to 18, giving 19.
     */
    fun mapZoomIn(mapController: IMapController) {
        _uiState.update { currentState ->
            currentState.copy(
                mapZoomLevel = (map?.zoomLevelDouble ?: 18.0) + 1
            )
        }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    /**
     * Same as mapZoomIn but one level down; for example 17.3 becomes 16.3, or 17 when there is no
     * map.
     */
    fun mapZoomOut(mapController: IMapController) {
        _uiState.update { currentState ->
            currentState.copy(
                mapZoomLevel = (map?.zoomLevelDouble ?: 18.0) - 1
            )
        }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    /**
     * Flips toggleZoomInMapScreen each call.
     */
    fun toggleExpandedMapScreen() {
        if (_uiState.value.toggleZoomInMapScreen) {
            _uiState.update { currentState ->
                currentState.copy(
                    toggleZoomInMapScreen = false
                )
            }

        } else {
            _uiState.update { currentState ->
                currentState.copy(
                    toggleZoomInMapScreen = true
                )
            }
        }
    }

    /**
     * The snackbar call suspends inside its own coroutine until it is dismissed, while the state
     * update below happens at once. The status is used both as the action label and as the stored
     * status.
     */
    fun showSnackBar(message: String, status: String) {
        viewModelScope.launch {
            snackBarHostState.showSnackbar(
                message = message,
                actionLabel = status
            )
        }
        _uiState.update { currentState ->
            currentState.copy(
                status = status,
                message = message,
                showSnackBar = true
            )
        }
    }

    fun showMapLayer() {
        toggleModalBottomSheet("mapLayer")
    }

    /**
     * Records the chosen layer name in the UI state; nothing here applies it to the map.
     */
    fun activeMapLayer(value: String) {
        _uiState.update { currentState ->
            currentState.copy(
                activeItemMapLayer = value,
            )

        }
    }

    /**
     * Only the exact type "shared" selects the shared-session stream; any other type, including
     * "share", tracks by device id.
     */
    fun liveLocation(type: String, idOrSession: String) {
        if (type == "shared") {
            sharedLiveLocation(idOrSession)
        } else {
            inAppLiveLocation(idOrSession)

        }
    }

    fun changeMapLayer(mapName: String) {

    }

    /**
     * Stores the id first so button 100 can restart the same stream later. It launches on the IO
     * dispatcher and does not cancel an earlier job, so callers cancel first, as button 100 does.
     */
    fun inAppLiveLocation(idOrSession: String) {
        _uiState.value.idOrSession.value = idOrSession
        deviceRequestJob = viewModelScope.launch(Dispatchers.IO) {
            devicesRepository
                .trackLiveLocation(
                    id = idOrSession
                )
                .collect(LiveLocationViewModelInAppLiveLocationClosure1x1(this@LiveLocationViewModel))
        }
    }

    /**
     * Same as inAppLiveLocation, but asks the repository for a shared session stream keyed by the
     * session value.
     */
    fun sharedLiveLocation(idOrSession: String) {
        _uiState.value.idOrSession.value = idOrSession
        deviceRequestJob = viewModelScope.launch(Dispatchers.IO) {
            devicesRepository
                .trackSharedLiveLocation(
                    session = idOrSession
                )
                .collect(LiveLocationViewModelSharedLiveLocationClosure1x1(this@LiveLocationViewModel))

        }
    }

    /**
     * Cancels the last started tracking job if it is still running; it does nothing when no job
     * has started.
     */
    fun cancelJob() {
        deviceRequestJob?.also {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    /**
     * Stores the whole model and its data part in the in-place holders, then rebuilds the marker
     * from them. It requires map and resources from initializeData.
     */
    internal fun successLiveLocationRequest(
        response: LiveLocationModel,
    ) {
        Log.i("ASDKXZCUUSAD","1")
        _uiState.value.modelDevices.value = response
        _uiState.value.data.value = response.result?.data
        addCarMarkerMap(
            map!!,
            resources!!.get()!!,
            resources!!.get()!!.getDrawable(R.drawable.car_marker, null)
        )
    }

    private fun addCarMarkerMap(
        mapView: MapView,
        resources: Resources,
        originalDrawable: Drawable
    ) {
        // Runs on viewModelScope, which uses the main dispatcher, so the overlay changes happen on
        // the UI thread.
        viewModelScope.launch {
            // Removes the previous marker first so each update leaves one marker for the device
            // rather than a trail.
            removeMarkerById("MainPointMarker")
            val response = _uiState.value.modelDevices.value as LiveLocationModel?
            val data = _uiState.value.data.value as LiveLocationData?
            val status = data?.status
            val mainPointMarker = Marker(mapView)
            Log.i("ASDKXZCUUSAD","0")
            // Status picks the marker colour: "online_moving" is green, "online_parked" and
            // "online_idle" are yellow, and "no_data", "offline", a null status or any other name
            // are gray. MULTIPLY blends the tint into the drawable.
            when {
                status?.name == "no_data" -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_gray, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.GRAY)
                    // Rotates the icon by the device course; when course is null the let chain
                    // yields null, and the marker icon is set to null.
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }

                status?.name == "offline" -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_gray, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.GRAY)
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }

                status?.name == "online_parked" -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_yellow, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.YELLOW)
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }

                status?.name == "online_idle" -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_yellow, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.YELLOW)
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }

                status?.name == "online_moving" -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_green, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.GREEN)
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }

                else -> {
                    var drawable =
                        resources.getDrawable(R.drawable.marker_gray, null)
                    drawable.setTintMode(PorterDuff.Mode.MULTIPLY)
                    drawable.setTint(Color.GRAY)
                    drawable = drawable.let {
                        data?.course?.toFloat()?.let { it1 ->
                            ImageController.rotateDrawable(
                                resources,
                                it,
                                it1
                            )
                        }
                    }
                    mainPointMarker.icon = drawable
                }
            }
            // toString on a null name gives the text "null", so a response without a name shows
            // "null" as the title.
            mainPointMarker.title = response?.result?.name.toString()
            mainPointMarker.id = "MainPointMarker"
            // Missing coordinates fall back to 0.0, 0.0.
            mainPointMarker.position = GeoPoint(data?.location?.latitude ?: 0.0, data?.location?.longitude ?: 0.0)
            // Centres the icon on the position so the rotated arrow turns around the device's
            // point.
            mainPointMarker.setAnchor(0.5f, 0.5f)
            // The click launches a coroutine that is passed the map, this ViewModel, the response
            // and the clicked marker.
            mainPointMarker.setOnMarkerClickListener { marker, mapView ->
                mapView?.let {
                    viewModelScope.launch(
                        block = LiveLocationViewModelAddCarMarkerMapClosure1x7x1x1(
                            it,
                            this@LiveLocationViewModel,
                            response,
                            marker,
                            it
                        )
                    )
                }
                true // Return true to indicate that the click event is handled
            }
            val point = GeoPoint(data?.location?.latitude ?: 0.0, data?.location?.longitude ?: 0.0)
            // Every update animates to the device at zoom 19, so the view follows the device and
            // resets any zoom the user set.
            map!!.controller.animateTo(point, 19.0, null)
            map!!.overlays.add(mainPointMarker)
            // Redraws the map so the new marker shows without waiting for another redraw.
            mapView.invalidate()

        }
    }


    /**
     * Copies the camelCase live-location fields into the snake_case ListDevices shape. A null
     * model or result still gives a ListDevices with non-null nested objects whose fields are all
     * null.
     */
    fun getListDevices(model: LiveLocationModel?): ListDevices {
        return ListDevices(
            activated_at = model?.result?.activatedAt,
            created_at = model?.result?.createdAt,
            data = ListDevicesData(
                altitude = model?.result?.data?.altitude,
                attributes = ListDevicesAttributes(
                    door = model?.result?.data?.attributes?.door,
                    ignition = model?.result?.data?.attributes?.ignition,
                    gsm_signal_strength = model?.result?.data?.attributes?.gsmSignalStrength,
                    voltage_level = model?.result?.data?.attributes?.voltageLevel,
                    voltage = model?.result?.data?.attributes?.voltage,
                    satellites = model?.result?.data?.attributes?.satellites
                ),
                type = model?.result?.data?.type,
                connected_at = model?.result?.data?.connectedAt,
                connection_status = model?.result?.data?.connectionStatus,
                course = model?.result?.data?.course,
                fixed_at = model?.result?.data?.fixedAt,
                location = ListDevicesLocation(
                    latitude = model?.result?.data?.location?.latitude,
                    longitude = model?.result?.data?.location?.longitude
                ),
                status = ListDevicesStatus(
                    name = model?.result?.data?.status?.name,
                    time = model?.result?.data?.status?.time
                ),
                speed = model?.result?.data?.speed
            ),
            expiration = model?.result?.expiration,
            expired_at = model?.result?.expiredAt,
            icon = model?.result?.icon,
            id = model?.result?.id,
            imei = model?.result?.imei,
            mobile = model?.result?.mobile,
            name = model?.result?.name,
            remarks = model?.result?.remarks,
            serial = model?.result?.serial,
            updated_at = model?.result?.updatedAt
        )
    }

    /**
     * Removes every overlay that the filter built from markerId accepts, then redraws; map must be
     * set, or the !! throws.
     */
    private fun removeMarkerById(markerId: String) {
        val overlays = map!!.overlays
        val markerFilter = LiveLocationViewModelRemoveMarkerByIdClosure(markerId)
        overlays.removeAll(markerFilter)
        map?.invalidate()
    }

    /**
     * A confirmed single tap closes every open info window on the map and consumes the tap.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        InfoWindow.closeAllInfoWindowsOn(map)
        return true
    }

    /**
     * A long press only logs the pressed coordinates as "lat,lon" and consumes the event; a null
     * point logs nothing.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        if (p != null) {
            Log.i("LATLANG",p.latitude.toString() + "," + p.longitude.toString())
        }
        return true
    }
}
