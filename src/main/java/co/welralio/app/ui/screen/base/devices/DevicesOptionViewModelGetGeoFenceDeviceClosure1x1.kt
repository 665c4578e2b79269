package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.geofence.GeoFenceModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

// Shows the user's fences; each shown fence gets a request entry (the device's setting, or both alerts off)
internal class DevicesOptionViewModelGetGeoFenceDeviceClosure1x1(private val viewModel: DevicesOptionViewModel) :
    FlowCollector<Response<GeoFenceModel>?> {
    override suspend fun emit(value: Response<GeoFenceModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            val fences = value.body()!!.result
            viewModel._uiState.update { state ->
                state.copy(
                    listGeoFenceDevice = fences,
                    listRequestEditGeoFence = fences.map { fence ->
                        state.listRequestEditGeoFence.firstOrNull { it.id == fence.id }
                            ?.let { DevicesGeofences(it.id, it.enter == true, it.exit == true) }
                            ?: DevicesGeofences(fence.id, false, false)
                    }.toMutableList()
                )
            }
        }
    }
}
