/*
 * Collects each HTTP response for device locations and, for a successful one with a body, hands
 * that body to the view model's addMarker along with the map, controller, resources and marker
 * drawable. Null emissions are ignored, and failed responses only have their error body parsed.
 */
package co.welralio.app.ui.screen.map

import android.content.res.Resources
import android.graphics.drawable.Drawable

import co.welralio.app.data.model.devices_location.DevicesLocationModel
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.flow.FlowCollector

import org.osmdroid.api.IMapController
import org.osmdroid.views.MapView

import retrofit2.Response

class MapActivityViewModelDevicesLocationInitializeClosure2x1x1(
    private val model: MapActivityViewModel,
    private val map: MapView,
    private val mapController: IMapController?,
    private val resources: Resources?,
    private val originalDrawable: Drawable?
): FlowCollector<Response<DevicesLocationModel>?> {
    override suspend fun emit(value: Response<DevicesLocationModel>?) {
        if (value != null) {
            // Requires status 200 exactly, so any other 2xx code goes to the error branch.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                model.addMarker(map, mapController, value.body()!!, resources, originalDrawable)
            } else {
                value.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
            }
        }
    }
}
