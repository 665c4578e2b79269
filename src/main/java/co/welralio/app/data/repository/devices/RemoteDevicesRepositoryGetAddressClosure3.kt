/*
 * On error, logs "Null" under the "getAddress" tag and emits one null item in place of the address
 * response.
 */
package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.data.model.address.AddressModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteDevicesRepositoryGetAddressClosure3 :
    suspend (FlowCollector<Response<AddressModel>?>, Throwable) -> Unit {

    /**
     * The throwable is not logged or rethrown; the single null is the only failure signal
     * collectors receive.
     */
    override suspend fun invoke(collector: FlowCollector<Response<AddressModel>?>, e: Throwable) {
        Log.i("getAddress", "Null")
        collector.emit(null)
    }
}
