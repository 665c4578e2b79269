/*
 * Turns a failure in an alerts paging flow into an empty set of pages after logging a fixed
 * message under a fixed tag.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import androidx.paging.PagingData
import co.welralio.app.data.model.reports.alerts.AlertsData
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteReportsRepositoryAlertsClosure2 :
    suspend (FlowCollector<PagingData<AlertsData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<AlertsData>>, e: Throwable) {
        Log.i("getPaginationAlerts", "Null")
        // The throwable e is never read, so collectors see no error, only empty data.
        collector.emit(PagingData.empty())
    }
}
