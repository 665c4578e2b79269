/*
 * Replaces a failure in the perUnitPrice response flow with a single null value, and its signature
 * mirrors a catch action's collector and throwable.
 */
package co.welralio.app.data.repository.user

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits null when the request flow fails.
internal class RemoteUserRepositoryPerUnitPriceClosure3 :
    suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseMessage>?>, cause: Throwable) {
        Log.i("perUnitPrice", "Null")
        // The cause is ignored, so every error type produces the same null.
        collector.emit(null)
    }
}
