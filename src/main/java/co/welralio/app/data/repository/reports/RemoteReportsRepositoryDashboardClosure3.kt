/*
 * Turns a failure in a dashboard response flow into a single null emission after logging a fixed
 * message.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import co.welralio.app.data.model.reports.dashboard.DashboardModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteReportsRepositoryDashboardClosure3 :
    suspend (FlowCollector<Response<DashboardModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<DashboardModel>?>, e: Throwable) {
        Log.i("dashboard", "Null")
        // Null is the only failure signal; the cause in e is discarded.
        collector.emit(null)
    }
}
