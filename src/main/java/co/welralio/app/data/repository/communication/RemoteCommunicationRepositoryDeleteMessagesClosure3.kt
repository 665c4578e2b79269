package co.welralio.app.data.repository.communication

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

// Logs the failure and emits null in place of a response.
internal class RemoteCommunicationRepositoryDeleteMessagesClosure3 :
    suspend (FlowCollector<Response<ResponseBody>?>, Throwable) -> Unit {

    /**
     * This has the shape of a Flow catch action. The exception itself is dropped, so collectors
     * only see null.
     */
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>?>, e: Throwable) {
        Log.i("deleteMessages", "Null")
        collector.emit(null)

    }
}
