/*
 * Declares the calls that register the FCM token and update a user's push notification settings.
 */
package co.welralio.app.api

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.fcm.TokenFcmUpdateRequest
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface FCM {


    /**
     * ====================== FCM Token Update
     */

    @PUT("user/{id}/fcm")
    suspend fun updateFcmToken(
        @Path("id") id: String,
        @Body body: TokenFcmUpdateRequest
    ): Response<ResponseMessage>


    /**
     * ====================== PushNotifications
     */

    @PUT("user/{id}/notifications")
    suspend fun updatePushNotification(
        @Path("id") id: String,
        @Body json2: ProfileNotificationSettings
    ): Response<ResponseMessage>


    /**
     * Hits the same endpoint as updatePushNotification but takes a Gson JsonObject, so callers can
     * send any JSON fields without building a ProfileNotificationSettings model.
     */
    @PUT("user/{id}/notifications")
    suspend fun updatePushNotificationJsonObject(
        @Path("id") id: String,
        @Body json2: JsonObject
    ): Response<ResponseMessage>

}
