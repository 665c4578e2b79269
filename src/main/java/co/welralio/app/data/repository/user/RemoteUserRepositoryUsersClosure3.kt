package co.welralio.app.data.repository.user

import android.util.Log

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.users.UsersData

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

// Error handler for the flow: logs the failure and emits null instead of a response.
internal class RemoteUserRepositoryUsersClosure3 :
    suspend (FlowCollector<Response<ResponseModel<UsersData>>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseModel<UsersData>>?>, e: Throwable) {
        // Collectors receive null instead of a ResponseModel response, so null must be handled
        // before reading UsersData.
        Log.i("users", "Null")
        collector.emit(null)
    }
}
