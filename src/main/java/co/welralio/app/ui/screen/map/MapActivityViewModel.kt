/*
 * Backs the device map screen by keeping all screen state in one StateFlow that button handlers
 * update: the layer panel, the expand toggle, zoom, and the tile source chosen from the stored
 * user setting. devicesLocationInitialize sets up a given MapView once, centres it, and starts
 * collecting that device's location stream with a collector built from this view model, the map
 * and the drawing inputs. initialized, initializedMap and devicesLocationJob together decide
 * whether a setup call is skipped, or restarts collection and cancels the earlier job. addMarker
 * clears every overlay before adding one rotated marker, so the map holds only the latest
 * position.
 */
package co.welralio.app.ui.screen.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_location.DevicesLocationModel
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.component.osm.DevicesLocationInfoWindows
import co.welralio.app.utils.app.ImageController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@HiltViewModel
class MapActivityViewModel @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val devicesRepository: RemoteDevicesRepository,
    private val dataStoreController: DataStoreController,
    private val userRepository: RemoteUserRepository,
) : ViewModel() {

    /** Initialized */
    private var initialized = false
    /**
     * Held weakly so the view model does not keep the view alive; it is compared by identity to
     * spot a different map instance.
     */
    private var initializedMap: WeakReference<MapView>? = null
    /**
     * At most one collection is kept here; it is cancelled before a replacement is launched.
     */
    private var devicesLocationJob: Job? = null

    /** ui state */
    private val _uiState = MutableStateFlow(MapActivityUiState())
    val uiState: StateFlow<MapActivityUiState> = _uiState.asStateFlow()

    init {
        // Setting loading starts as soon as the view model is created.
        userSettings()
    }
    /*--------------------------------------------------------------------------------- active button map controller --*/
    fun activeButtonMapController(itemId: Int){
        _uiState.update {
            it.copy(activeButtonMapController = itemId)
        }

        // Item 0 goes through showMapLayer, which toggles, so pressing item 0 while the layer
        // panel is open closes it; any other item always closes it.
        if (itemId==0) {
            showMapLayer()
        }else{
            hideMapLayer()
        }
    }

    /*--------------------------------------------------------------------------------------------------------- map layer --*/
    fun showMapLayer(){
        // Acts as a toggle: an already visible layer panel is hidden instead of shown again.
        if (_uiState.value.showMapLayer) {
            hideMapLayer()
        }else{
            _uiState.update {
                it.copy(showMapLayer = true)
            }
        }
    }

    fun hideMapLayer(){
        _uiState.update {
            it.copy(showMapLayer = false)
        }
    }

    fun toggleExpandedMapScreen() {
        // Flips the flag: true becomes false, and any other value becomes true.
        if (_uiState.value.toggleZoomInMapScreen == true) {
            _uiState.update {
                it.copy(toggleZoomInMapScreen = false)
            }
        } else {
            _uiState.update {
                it.copy(toggleZoomInMapScreen = true)
            }
        }
    }

    fun mapZoomIn(
        map: MapView,
        mapController: IMapController,
    ) {
        // The new level is based on the map's live zoom rather than the stored value, so pinch
        // zooming is taken into account; for example, 15.3 becomes 16.3 and is then applied.
        _uiState.update { it.copy(mapZoomLevel = map.zoomLevelDouble + 1) }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    fun mapZoomOut(
        map: MapView,
        mapController: IMapController,
    ) {
        _uiState.update { it.copy(mapZoomLevel = map.zoomLevelDouble - 1) }
        mapController.zoomTo(_uiState.value.mapZoomLevel)
    }

    fun userSettings() {
        viewModelScope.launch {
            // Waits one second before reading the stored user model.
            delay(1000)
            // first() takes only the current value. If the setting or user is null, toString()
            // yields the string "null", which is stored as the active item.
            dataStoreController.userModel().first().let {
                activeMapLayer(it?.settings?.map.toString())
            }

            // Reads the store a second time, so the two updates could in principle see different
            // values.
            dataStoreController.userModel().first().let {
                changeMapLayer(it?.settings?.map.toString())
            }
        }

    }

    fun activeMapLayer(value: String?) {
        _uiState.update {
            it.copy(activeItemMapLayer = value)
        }
    }

    /**
     * Maps a setting key to a tile name and URL. Unknown keys, including "null", fall back to the
     * same pair as "open_street_map".
     */
    fun changeMapLayer(mapName: String?) {
        when (mapName) {
            "google_satellite" -> {
                _uiState.update {
                    it.copy(
                        mapName = "USGS Topo1",
                        mapUrl = "https://mt2.google.com/vt/lyrs=s&hl=en"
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
                        mapUrl = "https://mt1.google.com/vt/lyrs=m@221097413,traffic"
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

    /*--------------------------------------------------------------------------------------- devices location map --*/
    fun devicesLocationInitialize(
        map: MapView,
        mapController: IMapController?,
        type: String,
        resources: Resources?,
        originalDrawable: Drawable?,
        deviceModel: DevicesData?,
    ) {
        // Runs on the first call, or when a different MapView instance is passed, or when the
        // earlier one has been garbage collected; repeat calls with the same map do nothing.
        if (!initialized || initializedMap?.get() !== map) {
            initialized = true
            initializedMap = WeakReference(map)
            map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            map.setMultiTouchControls(true)

            // Zoom is limited to the range 2 to 20, and the state starts at 20, so the map opens
            // fully zoomed in.
            map.maxZoomLevel = 20.0
            map.minZoomLevel = 2.0

            _uiState.update {
                it.copy(mapZoomLevel = 20.0)
            }

            // Fixed fallback coordinates are used when the device or its location is missing.
            mapController?.setCenter(
                GeoPoint(
                    deviceModel?.data?.location?.latitude ?: 35.72976076973821,
                    deviceModel?.data?.location?.longitude ?: 51.330473357521605
                )
            )
            mapController?.setZoom(_uiState.value.mapZoomLevel)


            // Without a device the map is configured but no stream starts, and any earlier job is
            // left running.
            if (deviceModel != null) {
                devicesLocationJob?.cancel()
                devicesLocationJob = viewModelScope.launch {
                    // The device id is turned into a string for the request; upstream work runs on
                    // the IO dispatcher, while collection stays on the viewModelScope dispatcher.
                    devicesRepository
                        .devicesLocation(deviceModel?.id.toString())
                        .flowOn(Dispatchers.IO)
                        .collect(
                            MapActivityViewModelDevicesLocationInitializeClosure2x1x1(
                                this@MapActivityViewModel,
                                map,
                                mapController,
                                resources,
                                originalDrawable
                            )
                        )
                }
            }

        }
    }

    internal fun addMarker(
        map: MapView,
        mapController: IMapController?,
        model: DevicesLocationModel,
        resources: Resources?,
        originalDrawable: Drawable?
    ) {
        // Clears every overlay first, so only this marker remains on the map afterwards.
        removeAllLayer(map)

        val devicesData = model.result
        val mainPointMarker = Marker(map)

        // A missing course gives a rotation of 0.
        val drawableCourse = devicesData?.data?.course?.toFloat() ?: 0f

        // The icon is replaced only when both resources and the source drawable are present;
        // otherwise the marker keeps its default icon.
        if (resources != null) {
            if (originalDrawable != null) {
                mainPointMarker.icon =
                    ImageController.rotateDrawable(resources, originalDrawable, drawableCourse)
            }
        }
        // A fixed id, so removeMarkerById can target this marker.
        mainPointMarker.id = "MainPointMarker"
        // A missing latitude or longitude places the marker at 0.0, 0.0.
        mainPointMarker.position =
            GeoPoint(
                devicesData?.data?.location?.latitude ?: 0.0,
                devicesData?.data?.location?.longitude ?: 0.0
            )
        mainPointMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        // Launches a separate coroutine built from this data and the controller.
        viewModelScope.launch(block = MapActivityViewModelAddMarkerClosure2(devicesData, mapController))
        // Each tap builds a new info window from the current device data.
        mainPointMarker.setOnMarkerClickListener { marker, mapView ->
            devicesData?.let {
                val customInfoWindow = DevicesLocationInfoWindows(map, devicesData, devicesRepository)
                marker.infoWindow = customInfoWindow
                val customInfoWindowView = customInfoWindow.view
                // Measuring with UNSPECIFIED gives the window's natural size before it is shown.
                customInfoWindowView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val measuredWidth = customInfoWindowView.measuredWidth
                val projection = mapView.projection
                val point = projection.toPixels(marker.position, null)
                // Shifts the target upward by the window's measured width in pixels; for example,
                // a marker at (500, 800) with width 300 gives (500, 500), and the map animates to
                // that point.
                val relativePoint = Point(point.x, point.y - measuredWidth)
                val relativeGeoPoint = projection.fromPixels(relativePoint.x, relativePoint.y)
                mapController?.animateTo(relativeGeoPoint)
                marker.showInfoWindow()
            }
            // Returning true consumes the tap, including when devicesData is null.
            true
        }
        map.overlays.add(mainPointMarker)
        // Forces a redraw so the new marker appears.
        map.invalidate()

    }

    private fun removeMarkerById(map: MapView, markerId: String) {
        // Removes each overlay matched by a predicate built from markerId, then redraws.
        map.overlays.removeAll(MapActivityViewModelRemoveMarkerByIdClosure(markerId))
        map.invalidate()
    }

    private fun removeAllLayer(map: MapView) {
        // Passes the map's own overlay list to removeAll, removing each overlay it contains.
        map.overlays.removeAll(map.overlays)
        map.invalidate()
    }

}
