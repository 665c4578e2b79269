/*
 * Turns a failure in a speed-report response flow into one null emission after logging a fixed
 * message.
 */
package co.welralio.app.data.repository.reports

import android.util.Log
import co.welralio.app.data.model.reports.speed.SpeedModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class RemoteReportsRepositorySpeedClosure3 :
    suspend (FlowCollector<Response<SpeedModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<SpeedModel>?>, e: Throwable) {
        Log.i("speed", "Null")
        // Callers must treat null as the failed case.
        collector.emit(null)
    }
}
