/*
 * Turns any error into a null emission for the device details response, logging under the
 * "getDevicesDetails" tag.
 */
package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteDevicesRepositoryGetDevicesDetailsClosure3 :
    suspend (FlowCollector<Response<DevicesDetailsModel>?>, Throwable) -> Unit {

    /**
     * Since only null is emitted, code reading this flow must handle a null item before reading
     * the response body.
     */
    override suspend fun invoke(collector: FlowCollector<Response<DevicesDetailsModel>?>, e: Throwable) {
        Log.i("getDevicesDetails", "Null")
        collector.emit(null)
    }
}
