/*
 * Fallback for a failing subUser flow of SubUserModel responses that logs, then emits null through
 * the collector instead of rethrowing.
 */
package co.welralio.app.data.repository.user

import android.util.Log
import co.welralio.app.data.model.subuser.SubUserModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits null when the request flow fails.
internal class RemoteUserRepositorySubUserClosure3 :
    suspend (FlowCollector<Response<SubUserModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<SubUserModel>?>, cause: Throwable) {
        Log.i("subUser", "Null")
        // Suspends until the downstream collector has accepted the null.
        collector.emit(null)
    }
}
