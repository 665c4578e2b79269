/*
 * Recovers from a failed profile flow by logging a fixed info message and emitting null in place
 * of a response.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import co.welralio.app.data.model.profile.ProfileModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteUserRepositoryGetProfileClosure3 :
    suspend (FlowCollector<Response<ProfileModel>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Response<ProfileModel>?>, e: Throwable) {
        Log.i("getProfile", "Null")
        // Null is emitted whatever the throwable is, so collectors must treat null as failure.
        collector.emit(null)
    }
}
