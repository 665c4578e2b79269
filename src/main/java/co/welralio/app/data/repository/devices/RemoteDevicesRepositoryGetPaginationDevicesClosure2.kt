/*
 * On any error, logs under "getPaginationDevices" and emits an empty page of devices rather than
 * propagating the exception.
 */
package co.welralio.app.data.repository.devices

import android.util.Log
import androidx.paging.PagingData
import co.welralio.app.data.model.devices.DevicesData
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteDevicesRepositoryGetPaginationDevicesClosure2 :
    suspend (FlowCollector<PagingData<DevicesData>>, Throwable) -> Unit {

    /**
     * The collector's element type is non-nullable PagingData, so this handler cannot emit null
     * the way the other handlers do.
     */
    override suspend fun invoke(collector: FlowCollector<PagingData<DevicesData>>, e: Throwable) {
        Log.i("getPaginationDevices", "Null")
        // An empty PagingData gives the paging consumer a valid value that contains no devices.
        val data = PagingData.empty<DevicesData>()
        collector.emit(data)
    }
}
