/*
 * Turns a failure in a paging flow of routing-detail rows into an empty set of pages, logging a
 * fixed message first.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import androidx.paging.PagingData
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteReportsRepositoryGetPaginationDetailsRoutingClosure2 :
    suspend (FlowCollector<PagingData<DetailsRoutingData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<DetailsRoutingData>>, e: Throwable) {
        Log.i("getPaginationRoutingDetail", "Null")
        // Collectors get no pages and never see e, which is not read.
        collector.emit(PagingData.empty())
    }
}
