/*
 * Recovers from a failed update-check flow by logging the same message under two tags and emitting
 * null in place of a response.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import co.welralio.app.data.model.update.UpdateAppModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteUserRepositoryIsUpdatedApplicationClosure3 :
    suspend (FlowCollector<Response<UpdateAppModel>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Response<UpdateAppModel>?>, e: Throwable) {
        Log.i("isUpdatedApplication", "Null")
        Log.i("UPDATEDAPPLICATIONTEST", "Null")
        // Null is emitted whatever the throwable is, so collectors must treat null as failure.
        collector.emit(null)
    }
}
