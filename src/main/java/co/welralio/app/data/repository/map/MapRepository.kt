/*
 * Declares the map barrier operations as suspend functions, each taking an id string and returning
 * a Flow of a nullable Retrofit Response, so collectors must handle null elements as well as
 * unsuccessful HTTP responses.
 */
package co.welralio.app.data.repository.map

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.map.BarriersModel
import co.welralio.app.data.model.map.DrawCirclePolygonRequest
import co.welralio.app.data.model.map.DrawPolygonRequest
import co.welralio.app.data.model.map.EditBarrierRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface MapRepository {
  /**
   * The only read operation, with a BarriersModel body; the four write operations return
   * ResponseMessage.
   */
  suspend fun getBarriers(id: String): Flow<Response<BarriersModel>?>
  suspend fun drawPolyGonBarrier(
    id: String,
    drawPolygon: DrawPolygonRequest
  ): Flow<Response<ResponseMessage>?>

  suspend fun drawCircleBarrier(
    id: String, drawCircleMap: DrawCirclePolygonRequest
  ): Flow<Response<ResponseMessage>?>

  suspend fun deleteBarrier(id: String): Flow<Response<ResponseMessage>?>

  suspend fun editBarrier(
    id: String,
    editFences: EditBarrierRequest
  ): Flow<Response<ResponseMessage>?>
}
