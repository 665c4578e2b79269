package co.welralio.app.api

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.reports.alerts.AlertsData
import co.welralio.app.data.model.reports.dashboard.DashboardModel
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.data.model.reports.speed.SpeedModel
import co.welralio.app.data.model.reports.stops.StopsModel
import co.welralio.app.data.model.reports.trips.TripsModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface Reports {

    /**
     * ====================== D A S H B O A R D
     */

    @GET("user/{id}/reports/dashboard")
    suspend fun dashboard(
        @Path("id") id: String?,
        @Query("include") include: String?,
    ): Response<DashboardModel>


    /**
     * ====================== A L E R T S
     */

    @GET("user/{id}/reports/alerts")
    suspend fun alerts(
        @Path("id") id: String,
        @Query("from") fromDate: String?,
        @Query("to") toDate: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") perPage: String?,
        @Query("device_id") deviceId: String?,
        @Query("status") status: String?,
        @Query("type") type: String?,
    ): Response<ResponseModel<AlertsData>>


    /**
     * ====================== D E T A I L S   R O U T I N G
     */

    @GET("user/{id}/reports/routing")
    suspend fun detailsRouting(
        @Path("id") id: String,
        @Query("from") fromDate: String?,
        @Query("to") toDate: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("type") type: String?,
        @Query("per_page") perPage: String?,
        @Query("device_id") deviceId: String?,
    ): Response<ResponseModel<DetailsRoutingData>>


    /**
     * ====================== S P E E D
     */

    @GET("user/{id}/reports/speed")
    suspend fun speed(
        @Path("id") id: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("device_id") deviceId: String?,
    ): Response<SpeedModel>


    /**
     * ====================== S T O P S
     */

    @GET("user/{id}/reports/stops")
    suspend fun stops(
        @Path("id") id: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("device_id") deviceId: String?,
    ): Response<StopsModel>


    /**
     * ====================== T R I P S
     */

    @GET("user/{id}/reports/trips")
    suspend fun trips(
        @Path("id") id: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("device_id") deviceId: String?,
    ): Response<TripsModel>

}
