/*
 * Each operation wraps one ApiService barrier call in a cold Flow, so nothing is sent until a
 * caller collects it, and collecting again repeats the call. A successful call emits the Retrofit
 * Response. Any exception is logged and becomes a single null emission, so collectors see exactly
 * one value either way. A non-null Response can still carry an HTTP error status, so callers must
 * check it as well as checking for null.
 */
package co.welralio.app.data.repository.map

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.map.BarriersModel
import co.welralio.app.data.model.map.DrawCirclePolygonRequest
import co.welralio.app.data.model.map.DrawPolygonRequest
import co.welralio.app.data.model.map.EditBarrierRequest
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Holds no state besides the injected api, so every method call is independent of the others.
 */
class RemoteMapRepository @Inject constructor(
    private val api: ApiService
) : MapRepository {
    /**
     * The emitted Response holds a BarriersModel body only when the server returns one; null means
     * the request threw before any response arrived.
     */
    override suspend fun getBarriers(id: String): Flow<Response<BarriersModel>?> {
        return flow {
            try {
                val response = api.getBarriers(id)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("getBarriers", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("getBarriers", e.message.toString())
                emit(null)
            }
        }.catch {

        }
    }

    /**
     * Forwards id unchanged to the delete endpoint; the ResponseMessage body describes the
     * server's reply.
     */
    override suspend fun deleteBarrier(id: String): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.deleteBarrier(id)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("deleteBarrier", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("deleteBarrier", e.message.toString())
                emit(null)
            }
        }.catch {

        }

    }

    /**
     * Sends editFences as the request payload for the barrier named by id.
     */
    override suspend fun editBarrier(
        id: String,
        editFences: EditBarrierRequest
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.editBarrier(id, editFences)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("editBarrier", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("editBarrier", e.message.toString())
                emit(null)
            }
        }.catch {

        }
    }

    /**
     * Sends the polygon described by drawPolygon for id.
     */
    override suspend fun drawPolyGonBarrier(
        id: String,
        drawPolygon: DrawPolygonRequest
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.drawPolyGonBarrier(id, drawPolygon)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("drawPolyGonBarrier", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("drawPolyGonBarrier", e.message.toString())
                emit(null)
            }
        }.catch {

        }
    }

    /**
     * Sends the circle shape in drawCircleMap for id.
     */
    override suspend fun drawCircleBarrier(
        id: String,
        drawCircleMap: DrawCirclePolygonRequest
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.drawCircleBarrier(id, drawCircleMap)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("drawCircleBarrier", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("drawCircleBarrier", e.message.toString())
                emit(null)
            }
        }.catch {

        }
    }

}
