/*
 * Replaces any error with one null item for the geofence response, logged under the "fenceDevice"
 * tag.
 */
package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.data.model.geofence.GeoFenceModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteDevicesRepositoryFenceDeviceClosure3 :
    suspend (FlowCollector<Response<GeoFenceModel>?>, Throwable) -> Unit {

    /**
     * The emitted null matches the nullable Response element type, which is why null can stand for
     * failure.
     */
    override suspend fun invoke(collector: FlowCollector<Response<GeoFenceModel>?>, e: Throwable) {
        Log.i("fenceDevice", "Null")
        collector.emit(null)
    }
}
