/*
 * Recovers from a failed sessions paging flow by logging a fixed info message and emitting empty
 * paging data.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.sessions.SessionsData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteUserRepositoryGetPaginationSessionsClosure2 :
    suspend (FlowCollector<PagingData<SessionsData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<SessionsData>>, e: Throwable) {
        Log.i("getPaginationSessions", "Null")
        // The collector's type is non-null, so an empty PagingData stands in for a missing result
        // here.
        collector.emit(PagingData.empty())
    }
}
