package co.welralio.app.data.repository.map

import android.util.Log
import co.welralio.app.data.model.ResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Error handler for the editBarrier flow: logs and emits null in place of a response.
internal class RemoteMapRepositoryEditBarrierClosure3 :
  suspend (FlowCollector<Response<ResponseMessage>?>, Throwable) -> Unit {
  /**
   * e is discarded, so editBarrier collectors receive null and must treat it as a failed request.
   */
  override suspend fun invoke(collector: FlowCollector<Response<ResponseMessage>?>, e: Throwable) {
    Log.i("editBarrier", "Null")
    collector.emit(null)
  }
}
