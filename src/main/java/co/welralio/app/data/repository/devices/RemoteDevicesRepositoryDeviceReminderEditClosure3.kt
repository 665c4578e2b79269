package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteDevicesRepositoryDeviceReminderEditClosure3 :
    suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Response<ResponseMessage>?>, e: Throwable) {
        Log.i("deviceReminderEdit", "Null")
        collector.emit(null)
    }
}
