package co.welralio.app.data.repository.user

import android.util.Log

import co.welralio.app.data.model.ResponseMessage

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Error handler for the flow: logs the failure and emits null instead of a response.
internal class RemoteUserRepositoryUsersTransferClosure3 :
    suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseMessage>?>, e: Throwable) {
        // Collectors see null for any thrown failure and must check for it before reading the
        // response.
        Log.i("usersTransfer", "Null")
        collector.emit(null)
    }
}
