/*
 * Wraps the injected API service so report requests come back as flows: dashboard, speed, trips
 * and stops emit the Retrofit response once, or null when the call throws, while routing details
 * and alerts produce paged lists through Pager. The context is only passed on to the paging
 * sources. No request runs until a collector subscribes, and each new collection repeats the call.
 */
package co.welralio.app.data.repository.reports

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.reports.alerts.AlertsData
import co.welralio.app.data.model.reports.dashboard.DashboardModel
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.data.model.reports.speed.SpeedModel
import co.welralio.app.data.model.reports.stops.StopsModel
import co.welralio.app.data.model.reports.trips.TripsModel
import co.welralio.app.data.paging.PaginationAlertsReports
import co.welralio.app.data.paging.PaginationDetailsRouting
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteReportsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiService
) : ReportsRepository {
    /**
     * Emits one value: the raw Response, which may still hold an HTTP error status, or null if the
     * call threw, so callers must check both. Throwables escaping the builder go to the catch
     * operator's handler.
     */
    override suspend fun dashboard(
        id: String,
        include: String?
    ): Flow<Response<DashboardModel>?> = flow {
        // IOException is caught before the general Exception, so network and other failures log
        // different text but both end in emit(null).
        try {
            val response = api.dashboard(id, include)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            // A null exception message is logged as the text "null".
            Log.i("dashboard", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("dashboard", e.message.toString())
            emit(null)
        }
    }.catch(RemoteReportsRepositoryDashboardClosure3())

    /**
     * Same pattern as dashboard; from, to and deviceId reach the API call unchanged, nulls
     * included.
     */
    override suspend fun speed(
        id: String,
        from: String?,
        to: String?,
        deviceId: String?
    ): Flow<Response<SpeedModel>?> = flow {
        try {
            val response = api.speed(id, from, to, deviceId)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("speed", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("speed", e.message.toString())
            emit(null)
        }
    }.catch(RemoteReportsRepositorySpeedClosure3())

    /**
     * Mirrors speed, differing only in the API call, model type and log tag.
     */
    override suspend fun trips(
        id: String,
        from: String?,
        to: String?,
        deviceId: String?
    ): Flow<Response<TripsModel>?> = flow {
        try {
            val response = api.trips(id, from, to, deviceId)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("trips", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("trips", e.message.toString())
            emit(null)
        }
    }.catch(RemoteReportsRepositoryTripsClosure3())

    override suspend fun stops(
        id: String,
        from: String?,
        to: String?,
        deviceId: String?
    ): Flow<Response<StopsModel>?> = flow {
        try {
            val response = api.stops(id, from, to, deviceId)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            // The log tag here is "stopsReports", not the method name.
            Log.i("stopsReports", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("stopsReports", e.message.toString())
            emit(null)
        }
    }.catch(RemoteReportsRepositoryStopsClosure3())


    /**
     * Every filter is captured by the factory lambda, so changing filters means calling this again
     * for a new Pager.
     */
    fun getPaginationDetailsRouting(
        id: String,
        from: String?,
        to: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        type: String?,
        perPage: String?,
        deviceId: String?
    ): Flow<PagingData<DetailsRoutingData>> {
        // Asks the source for 1 item on the first load and 25 on later loads, prefetching 1 item
        // from the edge; how those sizes map to API pages depends on the source. The factory
        // builds a fresh source whenever the Pager needs one, such as after invalidation.
        return Pager(
            config = PagingConfig(pageSize = 25, prefetchDistance = 1, enablePlaceholders = true, initialLoadSize = 1),
            pagingSourceFactory = {
                PaginationDetailsRouting(
                    context,api,id,from,to,orderBy,orderType,page,type,perPage,deviceId
                )
            }
        ).flow.catch(RemoteReportsRepositoryGetPaginationDetailsRoutingClosure2())
    }


    /**
     * Same Pager setup as routing details, with status and type also passed to the alerts source.
     */
    fun alerts(
        id: String,
        from: String?,
        to: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        deviceId: String?,
        status: String?,
        type: String?
    ): Flow<PagingData<AlertsData>> {
        return Pager(
            config = PagingConfig(pageSize = 25, prefetchDistance = 1, enablePlaceholders = true, initialLoadSize = 1),
            pagingSourceFactory = {
                PaginationAlertsReports(
                    context,api,id,from,to,orderBy,orderType,page,perPage,deviceId,status,type
                )
            }
        ).flow.catch(RemoteReportsRepositoryAlertsClosure2())
    }

}
