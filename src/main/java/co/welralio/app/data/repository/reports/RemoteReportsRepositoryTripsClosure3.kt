/*
 * Turns a failure in a trips-report response flow into one null emission after logging a fixed
 * message.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import co.welralio.app.data.model.reports.trips.TripsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteReportsRepositoryTripsClosure3 :
    suspend (FlowCollector<Response<TripsModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<TripsModel>?>, e: Throwable) {
        Log.i("trips", "Null")
        // Null is the only failure signal downstream.
        collector.emit(null)
    }
}
