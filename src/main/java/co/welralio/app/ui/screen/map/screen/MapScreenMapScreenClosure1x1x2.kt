/*
 * Runs once the map layout is bound: stores the inflated MapView and its controller in Compose
 * state, then asks the view model to start loading device locations onto that map using the car
 * marker drawable.
 */
package co.welralio.app.ui.screen.map.screen

import android.content.Context

import androidx.compose.runtime.MutableState

import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.databinding.MapBinding
import co.welralio.app.ui.screen.map.MapActivityViewModel

import org.osmdroid.api.IMapController
import org.osmdroid.views.MapView

class MapScreenMapScreenClosure1x1x2(
    private val viewModel: MapActivityViewModel,
    private val type: String,
    private val context: Context,
    private val devicesData: DevicesData?,
    private val mapState: MutableState<MapView?>,
    private val mapControllerState: MutableState<IMapController?>,
): (MapBinding) -> Unit {
    override fun invoke(mapBinding: MapBinding) {
        mapState.value = mapBinding.mapView
        // The `!!` relies on the MapView having been stored in mapState on the previous line.
        mapControllerState.value = mapState.value!!.controller
        viewModel.devicesLocationInitialize(mapState.value!!, mapControllerState.value, type, context.resources, context.resources.getDrawable(R.drawable.car_marker, null), devicesData)
    }
}
