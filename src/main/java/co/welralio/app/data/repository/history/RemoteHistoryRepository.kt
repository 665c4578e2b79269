/*
 * Wraps each of three ApiService calls in a cold flow that emits exactly one value per collection:
 * the Retrofit Response, or null when the call throws. Callers see failures only as a null element
 * and must check the Response itself for HTTP error codes. Each request starts when its flow is
 * collected, not when the suspend function returns.
 */
package co.welralio.app.data.repository.history

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.history.DevicesHistoryModel
import co.welralio.app.data.model.history.routing.RoutingModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteHistoryRepository @Inject constructor(
    private val api: ApiService
): HistoryRepository {

    override suspend fun getDevicesHistory(
        id: String,
        from: String,
        to: String
    ): Flow<Response<DevicesHistoryModel>?> = flow {
        // The IOException branch must stay before the general Exception branch, which would
        // otherwise absorb network failures too and report them as unexpected.
        try {
            emit(api.getDevicesHistory(id, from, to))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("getDevicesHistory", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("getDevicesHistory", "${e.message}")
            emit(null)
        }
    }.catch {
        Log.i("getDevicesHistory", "Null")
        emit(null)
    }

    /**
     * Same single-emission pattern, forwarding the coordinate strings unchanged.
     */
    override suspend fun mapReverseGeoLocation(
        latitude: String,
        longitude: String
    ): Flow<Response<AddressModel>?> = flow {
        try {
            emit(api.mapReverseGeoLocation(latitude, longitude))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("mapReverseGeoLocation", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            emit(null)
        }
    }.catch {
        Log.i("mapReverseGeoLocation", "Null")
        emit(null)
    }

    /**
     * Same pattern as getDevicesHistory, forwarding the id and the from and to values unchanged to
     * the routing endpoint.
     */
    override suspend fun getMapRouting(
        id: String,
        from: String,
        to: String
    ): Flow<Response<RoutingModel>?> = flow {
        try {
            emit(api.getMapRouting(id, from, to))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("getMapRouting", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("getMapRouting", "${e.message}")
            emit(null)
        }
    }.catch {
        Log.i("getMapRouting", "Null")
        emit(null)
    }

}
