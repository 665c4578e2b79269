/*
 * Declares a user's alert and message inbox calls, which share one shape: a GET with optional
 * filters and paging, a PUT on the same path to mark items read, and a POST on that path to delete
 * them. The PUT and POST bodies are prebuilt RequestBody objects sent as given, so the caller
 * chooses the JSON layout and content type. The list calls wrap their page in ResponseModel, while
 * the write calls return the unparsed ResponseBody.
 */
package co.welralio.app.api

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit drops any query parameter whose value is null, so filters left unset are not sent at
 * all.
 */
interface Communication {

    /**
     * ====================== NOTIFICATIONS
     */

    @GET("user/{id}/alerts")
    suspend fun getNotifications(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("status") status: String?,
        @Query("type") type: String?,
        @Query("order_by") order_by: String?,
        @Query("page") page: String?,
        @Query("per_page") per_page: String?,
        @Query("device_id") device_id: String?,
    ): Response<ResponseModel<NotificationsData>>


    /**
     * Only the HTTP verb separates this call from deleteNotifications, since both use the same
     * path and body type.
     */
    @PUT("user/{id}/alerts")
    suspend fun readNotifications(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseBody>


    @POST("user/{id}/alerts")
    suspend fun deleteNotifications(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseBody>


    /**
     * ====================== MESSAGES
     */

    @GET("user/{id}/messages")
    suspend fun getMessage(
        @Path("id") id: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("status") status: String?,
        @Query("type") type: String?,
        @Query("order_by") order_by: String?,
        @Query("page") page: String?,
        @Query("per_page") per_page: String?,
    ): Response<ResponseModel<MessagesData>>


    @PUT("user/{id}/messages")
    suspend fun readMessage(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseBody>


    @POST("user/{id}/messages")
    suspend fun deleteMessage(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseBody>

}
