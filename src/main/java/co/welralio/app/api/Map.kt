/*
 * Declares the map calls: reverse geocoding a coordinate, listing and changing geofence barriers,
 * and fetching a map-matched route for a device's history window. A barrier is created under the
 * user id, with separate circle and polygon endpoints and request models. Afterwards it is edited
 * or deleted by its own id under geofences/{id}.
 */
package co.welralio.app.api

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.history.routing.RoutingModel
import co.welralio.app.data.model.map.BarriersModel
import co.welralio.app.data.model.map.DrawCirclePolygonRequest
import co.welralio.app.data.model.map.DrawPolygonRequest
import co.welralio.app.data.model.map.EditBarrierRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Coordinates are sent as strings, so their decimal formatting is whatever the caller produces.
 */
interface Map {

    /**
     * ====================== MAP BARRIER
     */

    @GET("map/reverse_geocoding")
    suspend fun mapReverseGeoLocation(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
    ): Response<AddressModel>


    /**
     * Uses the same path as fenceDevice in Devices, but parses the reply into BarriersModel.
     */
    @GET("user/{id}/geofences")
    suspend fun getBarriers(
        @Path("id") id: String
    ): Response<BarriersModel>

    @POST("user/{id}/geofences/circle")
    suspend fun drawCircleBarrier(
        @Path("id") id: String,
        @Body drawCircleMap: DrawCirclePolygonRequest,
    ): Response<ResponseMessage>


    @POST("user/{id}/geofences/polygon")
    suspend fun drawPolyGonBarrier(
        @Path("id") id: String,
        @Body drawPolygon: DrawPolygonRequest,
    ): Response<ResponseMessage>

    /**
     * Edits a barrier by its geofence id with one EditBarrierRequest model, whichever endpoint
     * created the barrier.
     */
    @PUT("geofences/{id}")
    suspend fun editBarrier(
        @Path("id") id: String,
        @Body editFences: EditBarrierRequest,
    ): Response<ResponseMessage>


    /**
     * Deletes the barrier by its geofence id and sends no body.
     */
    @DELETE("geofences/{id}")
    suspend fun deleteBarrier(
        @Path("id") id: String
    ): Response<ResponseMessage>


    /**
     * ====================== GET Map Routing
     */

    @GET("devices/{id}/history/map_matching")
    suspend fun getMapRouting(
        @Path("id") id: String,
        @Query("from") dateFrom: String,
        @Query("to") dateTo: String
    ): Response<RoutingModel>


}
