package co.welralio.app.data.repository.communication

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Logs the failure and emits null in place of a response.
internal class RemoteCommunicationRepositoryGetListDevicesClosure3 :
    suspend (FlowCollector<Response<ListDevicesModel>?>, Throwable) -> Unit {

    /**
     * This has the shape of a Flow catch action. The exception itself is dropped, so collectors
     * receive a null devices response.
     */
    override suspend fun invoke(collector: FlowCollector<Response<ListDevicesModel>?>, e: Throwable) {
        Log.i("getDevices", "Null")

        collector.emit(null)

    }
}
