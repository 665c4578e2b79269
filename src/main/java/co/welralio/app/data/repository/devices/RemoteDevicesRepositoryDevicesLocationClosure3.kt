/*
 * On any error, logs "Null" under the "devicesLocation" tag and emits one null item in place of
 * the location response.
 */
package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.data.model.devices_location.DevicesLocationModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteDevicesRepositoryDevicesLocationClosure3 :
    suspend (FlowCollector<Response<DevicesLocationModel>?>, Throwable) -> Unit {

    /**
     * The throwable is never read, so downstream code can only tell that it failed from the null
     * item.
     */
    override suspend fun invoke(collector: FlowCollector<Response<DevicesLocationModel>?>, e: Throwable) {
        Log.i("devicesLocation", "Null")
        collector.emit(null)
    }
}
