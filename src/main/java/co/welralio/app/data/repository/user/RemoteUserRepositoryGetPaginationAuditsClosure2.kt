/*
 * Recovers from a failed audits paging flow by logging a fixed info message and emitting empty
 * paging data.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.audits.AuditsData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteUserRepositoryGetPaginationAuditsClosure2 :
    suspend (FlowCollector<PagingData<AuditsData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<AuditsData>>, e: Throwable) {
        Log.i("getPaginationAudits", "Null")
        // The collector's type is non-null, so an empty PagingData stands in for a missing result.
        collector.emit(PagingData.empty())
    }
}
