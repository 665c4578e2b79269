package co.welralio.app.ui.screen.base.monitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.Coordinates
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.data.model.devices_detail.DevicesDetailsServiceTypes
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.fcm.TokenFcmUpdateRequest
import co.welralio.app.data.model.map.BarriersModel
import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.data.model.map.DrawCirclePolygonRequest
import co.welralio.app.data.model.map.DrawPolygonRequest
import co.welralio.app.data.model.map.EditBarrierRequest
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.fcm.RemoteFcmRepository
import co.welralio.app.data.repository.map.RemoteMapRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.utils.app.ColorController
import co.welralio.app.utils.osm.TileProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * The Monitor tab: the user's devices on a live map, their groups, and the barriers (geofences) drawn on the map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@HiltViewModel
class MonitorScreenViewMode @Inject constructor(
    internal val contextRef: WeakReference<Context>,
    internal val remoteDevicesRepository: RemoteDevicesRepository,
    private val userRepository: RemoteUserRepository,
    private val remoteMapRepository: RemoteMapRepository,
    internal val dataStore: DataStoreController,
    private val remoteFcmRepository: RemoteFcmRepository
) : ViewModel(), MapEventsReceiver {

    internal val _uiState: MutableStateFlow<MonitorScreenUiState> = MutableStateFlow(MonitorScreenUiState())
    val uiState: StateFlow<MonitorScreenUiState> = _uiState.asStateFlow()

    val snackBarHostState = SnackbarHostState()

    val bottomSheetScaffoldState =
        BottomSheetScaffoldState(
            bottomSheetState = SheetState(
                skipPartiallyExpanded = false,
                density = Density(contextRef.get()!!),
                initialValue = SheetValue.PartiallyExpanded,
                skipHiddenState = true
            ),
            androidx.compose.material3.SnackbarHostState()
        )

    var initialized = false
    var initializedBoundingBox = false

    var map: MapView? = null
    var mapController: IMapController? = null
    private var polygon: Polygon? = null
    private var carDrawable: WeakReference<Drawable>? = null
    private var resources: WeakReference<Resources>? = null
    private var networkRequestJob: Job? = null
    private var profileJob: Job? = null

    fun cancelJob() {
        networkRequestJob?.cancel()
        profileJob?.cancel()
        stopUpdateCurrentLocation()
    }

    fun initializeData(
        mapView: MapView,
        mapController: IMapController?,
        polygon: Polygon,
        type: String,
        resources: Resources,
        originalDrawable: Drawable,
        context: Context,
        scope: CoroutineScope
    ) {
        if (!initialized) {
            initialized = true
            this.map = mapView
            this.mapController = mapController
            this.polygon = polygon
            this.resources = WeakReference(resources)
            this.carDrawable = WeakReference(originalDrawable)

            initializeMap(mapView, mapController)
            changeMapLayer(_uiState.value.mapName)
            getDevices(null)
            getUpdatedDevices()
            getBarriers()
            getUserProfile()
            updateFcmToken()
        }
    }

    private fun initializeMap(mapView: MapView, mapCont: IMapController?) {
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        mapView.setMaxZoomLevel(20.0)
        mapView.setMinZoomLevel(5.0)
        mapCont?.setZoom(_uiState.value.mapZoomLevel)
        mapCont?.setCenter(GeoPoint(_uiState.value.initializePointMap))
        mapView.overlays.add(MapEventsOverlay(this))
        mapView.setMultiTouchControls(true)
    }

    // region bottom sheets and snackbar
    fun toggleModalBottomSheet(type: String?) {
        _uiState.value.typeOfBottomSheet.value = type ?: ""
        _uiState.value.showBottomSheet.value = !_uiState.value.showBottomSheet.value
    }

    /** Closes the device management sheet; [coroutineContext] is the composition's (its animation needs the frame clock). */
    fun closeScaffoldBottomSheet(coroutineContext: CoroutineContext) {
        viewModelScope.launch(block = MonitorScreenViewModeCloseScaffoldBottomSheetClosure(coroutineContext, this))
    }

    fun showSnackBar(status: String, message: String) {
        _uiState.update { it.copy(status = status, message = message, showSnackBar = true) }
        viewModelScope.launch { snackBarHostState.showSnackbar(message) }
    }
    // endregion

    // region devices
    fun getDevices(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.getListDevices(userId(), "1", deviceId)
                .collect(MonitorScreenViewModeGetDevicesClosure1x1(this@MonitorScreenViewMode))
        }
    }

    private fun getUpdatedDevices() {
        networkRequestJob?.cancel()
        networkRequestJob = viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.getUpdatedListDevices(userId(), "1")
                .collect(MonitorScreenViewModeGetUpdatedDevicesClosure1x1(this@MonitorScreenViewMode))
        }
    }

    internal fun successResultDevices(result: ListDevicesModel) {
        viewModelScope.launch(Dispatchers.Main) {
            val devices = result.result.flatMap { it.devices }
            _uiState.update {
                it.copy(
                    listGroupDevicesFilterable = result.result.toMutableList(),
                    listGroupDevices = if (it.listGroupDevices.isEmpty()) result.result.toMutableList() else it.listGroupDevices,
                    listDevices = devices.toMutableList()
                )
            }
            if (devices.any { isExpired(it) }) _uiState.value.showExpirationTimeDialog.value = true
            if (devices.isNotEmpty() && devices.all { it.data?.location?.latitude == null })
                _uiState.value.showEmptyLocationDevice.value = true
            addCarMarkerMap(devices)
        }
    }

    internal fun successResultUpdatedDevices(result: ListDevicesModel) {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(listUpdatedGroupDevice = result.result.toMutableList()) }
            val shown = _uiState.value.listDevices.map { it.id }
            addCarMarkerMap(result.result.flatMap { it.devices }.filter { it.id in shown })
        }
    }

    fun clear() {
        _uiState.value.searchDevices.value = ""
        _uiState.value.defaultDevicesText.value = ""
        _uiState.update { it.copy(listGroupDevices = mutableListOf(), tabIndexDrawableMonitorDeviceStatus = 0) }
        initializedBoundingBox = false
    }

    fun TabManagementMonitorDeviceStatus(index: Int) {
        _uiState.update { it.copy(tabIndexDrawableMonitorDeviceStatus = index) }
    }

    private fun isExpired(device: ListDevices): Boolean {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        return device.expiration != null && device.expiration < now
    }

    /** Puts a car marker, turned to the device's course, on the map for each device with a position. */
    private fun addCarMarkerMap(devices: List<ListDevices>) {
        val mapView = map ?: return
        devices.forEach { device ->
            val latitude = device.data?.location?.latitude ?: return@forEach
            val longitude = device.data?.location?.longitude ?: return@forEach
            mapView.overlays.filterIsInstance<Marker>().filter { it.id == device.id.toString() }
                .forEach { _uiState.value.listGeoPointForBoundingBox.remove(it.position) }
            removeMarkerById(device.id.toString())
            val marker = Marker(mapView)
            marker.id = device.id.toString()
            marker.title = device.name
            marker.position = GeoPoint(latitude, longitude)
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            marker.icon = rotatedCar(device.data?.course ?: 0.0)
            marker.setOnMarkerClickListener { m, mv ->
                viewModelScope.launch(
                    block = MonitorScreenViewModeAddCarMarkerMapClosure1x1x1x7x1x1(mapView, device, this, m, mv, mapController)
                )
                true
            }
            mapView.overlays.add(marker)
            _uiState.value.listGeoPointForBoundingBox.add(marker.position)
        }
        if (!initializedBoundingBox && _uiState.value.listGeoPointForBoundingBox.isNotEmpty()) {
            initializedBoundingBox = true
            showAllDevices()
        }
        mapView.invalidate()
    }

    private fun rotatedCar(course: Double): Drawable? {
        val drawable = carDrawable?.get() ?: return null
        val res = resources?.get() ?: return drawable
        val size = 64
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.rotate(course.toFloat(), size / 2f, size / 2f)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return BitmapDrawable(res, bitmap)
    }

    private fun removeMarkerById(markerId: String) {
        map?.overlays?.removeAll(MonitorScreenViewModeRemoveMarkerByIdClosure(markerId))
    }

    private fun showAllDevices() {
        val points = _uiState.value.listGeoPointForBoundingBox
        if (points.size == 1) mapMoveToTarget(points[0].latitude, points[0].longitude, 16.0)
        else if (points.size > 1) map?.zoomToBoundingBox(BoundingBox.fromGeoPoints(points).increaseByScale(1.3f), true)
    }
    // endregion

    // region profile, fcm and renewal
    private fun getUserProfile() {
        profileJob?.cancel()
        profileJob = viewModelScope.launch(Dispatchers.IO) {
            userRepository.getProfile(userId())
                .collect(MonitorScreenViewModeGetUserProfileClosure1x1(this@MonitorScreenViewMode))
        }
    }

    internal fun successResultProfile(result: ProfileModel) {
        viewModelScope.launch(Dispatchers.IO) {
            dataStore.saveUserModel(result.result)
            _uiState.value.distanceUnit.value = result.result.settings?.units?.distance ?: "km"
        }
    }

    /** Sends the device's push token once the server doesn't have it yet. */
    private fun updateFcmToken() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_FCM_TOKEN).firstOrNull()
                ?: return@launch
            remoteFcmRepository.tokenUpdate(userId(), TokenFcmUpdateRequest(token))
                .collect(FcmTokenCollector(this@MonitorScreenViewMode, token))
        }
    }

    /** Renews the first expired device: asks its device type's service types, then pays for the first one. */
    fun paymentsRenew(context: Context) {
        val device = _uiState.value.listDevices.firstOrNull { isExpired(it) } ?: return
        _uiState.value.isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.getDevicesDetails(device.deviceType?.name.toString())
                .collect(PaymentsRenewCollector(this@MonitorScreenViewMode, context, device))
        }
    }

    fun callPayments(context: Context, deviceId: Int?, serviceType: DevicesDetailsServiceTypes) {
        viewModelScope.launch(Dispatchers.Main) {
            userRepository.paymentsRenew(userId(), serviceType.price ?: 0, deviceId ?: -1, serviceType.name.toString())
                .collect(MonitorScreenViewModeCallPaymentsClosure2(context, this@MonitorScreenViewMode))
        }
    }
    // endregion

    // region groups
    fun addGroupOfDevice(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.addGroup(userId(), SendNameToServer(name))
                .collect(MonitorScreenViewModeAddGroupOfDeviceClosure1x1(this@MonitorScreenViewMode))
        }
    }

    fun editGroupOfDevice(idGroup: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO, block = MonitorScreenViewModeEditGroupOfDeviceClosure(newName, this, idGroup))
    }

    fun deleteGroupOfDevice(idGroup: String) {
        viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.deleteGroup(idGroup)
                .collect(MonitorScreenViewModeDeleteGroupOfDeviceClosure1x1(this@MonitorScreenViewMode))
        }
    }

    internal fun resultActionsGroupOfDevice(message: String, code: Int) {
        showSnackBar(code.toString(), message)
        if (code == 200) getDevices(null)
    }
    // endregion

    // region barriers
    fun getBarriers() {
        viewModelScope.launch(Dispatchers.IO) {
            remoteMapRepository.getBarriers(userId())
                .collect(MonitorScreenViewModeGetBarriersClosure1x1(this@MonitorScreenViewMode))
        }
    }

    internal fun resultGetBarrier(result: BarriersModel?, message: String, code: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            if (result == null) {
                showSnackBar(code.toString(), message)
                return@launch
            }
            _uiState.update { it.copy(listBarrier = result.result.toMutableList()) }
            provideDrawBarriers(result.result)
        }
    }

    /** Draws the stored barriers: circles with their names, polygons with the name at their middle. */
    private fun provideDrawBarriers(barriers: List<BarriersResult>) {
        val mapView = map ?: return
        mapView.overlays.removeAll(_uiState.value.listCircleOverlay)
        mapView.overlays.removeAll(_uiState.value.listTextOverlay)
        _uiState.value.listCircleOverlay.clear()
        _uiState.value.listTextOverlay.clear()
        barriers.forEach { barrier ->
            val center = barrier.center
            if (barrier.type == "circle" && center != null) {
                _uiState.value.listCircleOverlay.add(
                    MonitorScreenViewModeProvideDrawCircleBarriersClosure(GeoPoint(center.latitude, center.longitude), barrier)
                )
            } else if (barrier.shape.isNotEmpty()) {
                val shape = Polygon(mapView)
                shape.points = barrier.shape.map { GeoPoint(it.latitude, it.longitude) }
                shape.fillPaint.color = ColorController.hexColorToIntColor("#${barrier.color}")
                shape.fillPaint.alpha = 50
                shape.outlinePaint.color = ColorController.hexColorToIntColor("#${barrier.color}")
                _uiState.value.listCircleOverlay.add(shape)
                _uiState.value.listTextOverlay.add(
                    MonitorScreenViewModeProvideDrawLinearBarriersClosure(
                        barrier, barrier.shape.map { it.latitude }.average(), barrier.shape.map { it.longitude }.average()
                    )
                )
            }
        }
        mapView.overlays.addAll(_uiState.value.listCircleOverlay)
        mapView.overlays.addAll(_uiState.value.listTextOverlay)
        mapView.invalidate()
    }

    fun addDrawPolygonBarrier() {
        val state = _uiState.value
        val request = DrawPolygonRequest(
            ColorController.removeHashFromColorCode(state.hexColor.value),
            state.descriptionBarrier.value,
            state.nameBarrier.value,
            state.listLocalGeoPointLinearBarrier.map { Coordinates(it.latitude, it.longitude) }
        )
        viewModelScope.launch(Dispatchers.IO) {
            remoteMapRepository.drawPolyGonBarrier(userId(), request)
                .collect(MonitorScreenViewModeAddDrawPolygonBarrierClosure1x1(this@MonitorScreenViewMode))
        }
    }

    fun addDrawCircleBarrier() {
        val state = _uiState.value
        val center = state.centerGeoPointCircularBarrier ?: return
        val request = DrawCirclePolygonRequest(
            ColorController.removeHashFromColorCode(state.hexColor.value),
            state.descriptionBarrier.value,
            center.latitude,
            center.longitude,
            state.radiusInMeters ?: 0.0,
            state.nameBarrier.value,
            state.radiusInMeters ?: 0.0
        )
        viewModelScope.launch(Dispatchers.IO) {
            remoteMapRepository.drawCircleBarrier(userId(), request)
                .collect(MonitorScreenViewModeAddDrawCircleBarrierClosure1x1(this@MonitorScreenViewMode))
        }
    }

    fun editBarriers() {
        val state = _uiState.value
        val request = EditBarrierRequest(
            ColorController.removeHashFromColorCode(state.hexColor.value),
            state.descriptionBarrier.value,
            state.nameBarrier.value
        )
        viewModelScope.launch(Dispatchers.IO) {
            remoteMapRepository.editBarrier(state.idBarrier.value, request)
                .collect(MonitorScreenViewModeEditBarriersClosure1x1(this@MonitorScreenViewMode))
        }
    }

    fun deleteBarriers(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            remoteMapRepository.deleteBarrier(id)
                .collect(MonitorScreenViewModeDeleteBarriersClosure1x1(this@MonitorScreenViewMode))
        }
    }

    fun fillEditableBarrierModel(barrier: BarriersResult) {
        _uiState.value.idBarrier.value = barrier.id.toString()
        _uiState.value.nameBarrier.value = barrier.name
        _uiState.value.descriptionBarrier.value = barrier.description ?: ""
        _uiState.value.hexColor.value = "#${barrier.color}"
        _uiState.update { it.copy(editableBarrierModel = barrier) }
    }

    /** The answer to a barrier being added, edited or deleted; a new barrier is then offered to the devices. */
    internal fun resultBarriersAction(message: String, code: Int, type: String = "") {
        viewModelScope.launch(Dispatchers.Main) {
            showSnackBar(code.toString(), message)
            if (code != 200) return@launch
            if (_uiState.value.showBottomSheet.value) toggleModalBottomSheet(null)
            clearBarrierData()
            removeAllMapOverly()
            activeButtonMapController(-1)
            getBarriers()
            if (type == "addBarrier") getGeoFenceDevice()
        }
    }

    fun clearBarrierData() {
        val state = _uiState.value
        state.nameBarrier.value = ""
        state.descriptionBarrier.value = ""
        state.idBarrier.value = ""
        state.listLocalGeoPointLinearBarrier.clear()
        state.listLocalMarkerLinearBarrier.clear()
        _uiState.update {
            it.copy(centerGeoPointCircularBarrier = null, radiusInMeters = null, radiusInPixels = null, editableBarrierModel = null)
        }
    }

    /** Takes the barrier being drawn (its dots and shape) off the map. */
    fun removeAllMapOverly() {
        map?.overlays?.removeAll(MonitorScreenViewModeRemoveAllMapOverlyClosure)
        map?.overlays?.removeAll { it === polygon }
        map?.invalidate()
    }

    fun getGeoFenceDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            remoteDevicesRepository.fenceDevice(userId())
                .collect(MonitorScreenViewModeGetGeoFenceDeviceClosure1x1(this@MonitorScreenViewMode))
        }
    }

    /** Sends the enter/exit alerts chosen in the "selectFence" sheet to each device. */
    fun editGeoFenceDevices() {
        val request = EditGeoFenceRequest(ArrayList(_uiState.value.listRequestEditGeoFence))
        val devices = _uiState.value.listDevices.toList()
        viewModelScope.launch(Dispatchers.IO) {
            devices.forEach { device ->
                remoteDevicesRepository.editFenceDevice(device.id.toString(), request)
                    .collect(MonitorScreenViewModeEditGeoFenceDevicesClosure1x1x2(this@MonitorScreenViewMode))
            }
            _uiState.value.listRequestEditGeoFence.clear()
        }
        toggleModalBottomSheet(null)
    }

    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
        val mapView = map ?: return false
        when (_uiState.value.activeButtonMapController) {
            4 -> {
                _uiState.value.listLocalGeoPointLinearBarrier.add(p)
                val dote = Marker(mapView)
                dote.id = "dote"
                dote.position = p
                dote.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                _uiState.value.listLocalMarkerLinearBarrier.add(dote)
                mapView.overlays.add(dote)
                drawLocalPolygon(_uiState.value.listLocalGeoPointLinearBarrier)
            }

            44 -> {
                val center = _uiState.value.centerGeoPointCircularBarrier
                if (center == null) {
                    _uiState.update { it.copy(centerGeoPointCircularBarrier = p) }
                } else {
                    val radius = center.distanceToAsDouble(p)
                    _uiState.update { it.copy(radiusInMeters = radius) }
                    drawLocalPolygon(Polygon.pointsAsCircle(center, radius))
                    toggleModalBottomSheet("addCircleBarrier")
                }
            }

            else -> return false
        }
        mapView.invalidate()
        return true
    }

    override fun longPressHelper(p: GeoPoint): Boolean = false

    private fun drawLocalPolygon(points: List<GeoPoint>) {
        val shape = polygon ?: return
        shape.points = points
        shape.fillPaint.color = ColorController.hexColorToIntColor(_uiState.value.hexColor.value)
        shape.fillPaint.alpha = 50
        if (map?.overlays?.contains(shape) == false) map?.overlays?.add(shape)
    }
    // endregion

    // region map controls
    /**
     * A map control: 0 layers, 3 show all, 4/44 draw a polygon/circle barrier (4 again, with three points or more,
     * opens the barrier's form), -1 none.
     */
    fun activeButtonMapController(itemId: Int) {
        val active = _uiState.value.activeButtonMapController
        when (itemId) {
            0 -> toggleModalBottomSheet("mapLayer")
            3, 5 -> {
                initializedBoundingBox = false
                showAllDevices()
            }
            4 -> if (active == 4 && _uiState.value.listLocalGeoPointLinearBarrier.size >= 3) {
                toggleModalBottomSheet("addPolygonBarrier")
                return
            }
        }
        if (itemId == 4 || itemId == 44 || itemId == -1) {
            clearBarrierData()
            removeAllMapOverly()
        }
        _uiState.update {
            it.copy(activeButtonMapController = if (itemId == active || itemId in listOf(0, 3, 5, 444)) -1 else itemId)
        }
        _uiState.value.showFenceIcon.value = (itemId == 444) != _uiState.value.showFenceIcon.value
    }

    fun activeMapLayer(key: String) {
        _uiState.update { it.copy(activeItemMapLayer = key) }
    }

    fun changeMapLayer(key: String) {
        _uiState.update { it.copy(mapName = key) }
        map?.let { TileProvider.setTileSource(it, key) }
    }

    fun mapZoomIn(mapController: IMapController) {
        _uiState.update { it.copy(mapZoomLevel = (map?.zoomLevelDouble ?: 8.0) + 1) }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    fun mapZoomOut(mapController: IMapController) {
        _uiState.update { it.copy(mapZoomLevel = (map?.zoomLevelDouble ?: 8.0) - 1) }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    fun mapMoveToTarget(latitude: Double?, longitude: Double?, zoom: Double) {
        if (latitude == null || longitude == null) return
        mapController?.animateTo(GeoPoint(latitude, longitude), zoom, null)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            _uiState.value.currentUserLocation.value = GeoPoint(location.latitude, location.longitude)
        }
    }

    @SuppressLint("MissingPermission")
    fun startUpdateCurrentLocation(context: Context) {
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(
                com.google.android.gms.location.LocationRequest.Builder(10000).build(),
                locationCallback,
                Looper.getMainLooper()
            )
    }

    private fun stopUpdateCurrentLocation() {
        contextRef.get()?.let { LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(locationCallback) }
    }

    /** Shows the user's last known position as the "currentLocation" marker and moves the map there. */
    @SuppressLint("MissingPermission")
    fun initCurrentLocation(context: Context) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
            val mapView = map ?: return@addOnSuccessListener
            if (location == null) return@addOnSuccessListener
            val point = GeoPoint(location.latitude, location.longitude)
            mapView.overlays.removeAll(MonitorScreenViewModeInitCurrentLocationClosure)
            val marker = Marker(mapView)
            marker.id = "currentLocation"
            marker.position = point
            mapView.overlays.add(marker)
            mapMoveToTarget(point.latitude, point.longitude, 17.0)
        }
    }
    // endregion

    private suspend fun userId(): String = dataStore.userModel().firstOrNull()?.id.toString()

    override fun onCleared() {
        cancelJob()
        super.onCleared()
    }
}
