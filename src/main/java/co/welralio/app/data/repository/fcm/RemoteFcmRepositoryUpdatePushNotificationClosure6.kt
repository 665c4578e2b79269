package co.welralio.app.data.repository.fcm

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Error handler for the push notification update flow: logs and emits a null response.
internal class RemoteFcmRepositoryUpdatePushNotificationClosure6 :
    suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<ResponseMessage>?>,
        e: Throwable,
    ) {
        Log.i("deleteMessages", "Null")
        // Emitting null instead of rethrowing ends the flow normally, so collectors must treat a
        // null response as the failure case.
        collector.emit(null)
    }
}
