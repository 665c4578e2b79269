package co.welralio.app.data.repository.map

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Error handler for the drawPolyGonBarrier flow: logs and emits null in place of a response.
internal class RemoteMapRepositoryDrawPolyGonBarrierClosure3 :
  suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {
  /**
   * Null is emitted instead of rethrowing e, so drawPolyGonBarrier collectors get a value, not an
   * exception.
   */
  override suspend fun invoke(collector: FlowCollector<Response<ResponseMessage>?>, e: Throwable) {
    Log.i("drawPolyGonBarrier", "Null")
    collector.emit(null)
  }
}
