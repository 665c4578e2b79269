package co.welralio.app.data.repository.map

import android.util.Log
import co.welralio.app.data.model.map.BarriersModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Error handler for the getBarriers flow: logs and emits null in place of a response.
internal class RemoteMapRepositoryGetBarriersClosure3 :
  suspend (FlowCollector<Response<BarriersModel>?>, Throwable) -> Unit {
  /**
   * Null here means failure. Collectors cannot tell failures apart, since e is never logged or
   * rethrown.
   */
  override suspend fun invoke(collector: FlowCollector<Response<BarriersModel>?>, e: Throwable) {
    Log.i("getBarriers", "Null")
    collector.emit(null)
  }
}
