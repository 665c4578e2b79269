/*
 * Turns a failure in a stops-report response flow into one null emission after logging a fixed
 * message.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import co.welralio.app.data.model.reports.stops.StopsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteReportsRepositoryStopsClosure3 :
    suspend (FlowCollector<Response<StopsModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<StopsModel>?>, e: Throwable) {
        Log.i("stopsReports", "Null")
        // The cause in e is neither passed on nor logged.
        collector.emit(null)
    }
}
