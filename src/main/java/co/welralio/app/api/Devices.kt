/*
 * Declares the device calls: track history, configuration groups, shared live-location entries,
 * reminders, groups, geofences, device edits and lookups. Most list calls take nullable or
 * defaulted query values, and Retrofit leaves out any that are null. Bodies come in three forms:
 * model objects serialized by the configured converter, @Field values sent as a form-encoded body,
 * and prebuilt RequestBody objects passed through unchanged. Every call suspends and returns the
 * raw Response, which the caller must check.
 */
package co.welralio.app.api

import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import co.welralio.app.data.model.devices.DevicesDataDto
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.devices_location.DevicesLocationModel
import co.welralio.app.data.model.devices_share.DevicesShareAddRequest
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.data.model.devices_share.DevicesShareEditRequest
import co.welralio.app.data.model.devices_share.DevicesShareSmsRequest
import co.welralio.app.data.model.geofence.GeoFenceModel
import co.welralio.app.data.model.group.GroupDevicesModel
import co.welralio.app.data.model.history.DevicesHistoryModel
import co.welralio.app.data.model.live_location.LiveLocationModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The {id} segment changes meaning with the route: a device id under devices/, a user id under
 * user/, and a group id under groups/.
 */
interface Devices {

    /**
     * ====================== H I S T O R Y
     */

    @GET("devices/{id}/history")
    suspend fun getDevicesHistory(
        @Path("id") id: String,
        @Query("from") dateFrom: String,
        @Query("to") dateTo: String,
    ): Response<DevicesHistoryModel>


    /**
     * ====================== D E V I C E S   C O N F I G U R A T I O N
     */

    @GET("devices/{id}/configuration_groups")
    suspend fun getConfiguration(
        @Path("id") idDevice: String,
        @Query("order_by") orderBy: String? = null,
        @Query("order_type") orderType: String? = null,
        @Query("page") page: String? = null,
        @Query("per_page") perPage: String? = null,
    ): Response<ResponseModel<DevicesConfigurationData>>


    /**
     * ====================== S H A R E   L I V E   L O C A T I O N   D E V I C E
     */


    @GET("devices/{id}/share_locations")
    suspend fun devicesShare(
        @Path("id") idDevice: String,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") per_page: String?,
    ): Response<ResponseModel<DevicesShareData>>


    /**
     * Creates a shared live-location entry for the device from the serialized model. The {token}
     * segment in the edit, delete and SMS calls below picks out one such entry.
     */
    @POST("devices/{id}/share_locations")
    suspend fun addDevicesShareLocation(
        @Path("id") idDevice: String,
        @Body model: DevicesShareAddRequest
    ): Response<ResponseMessage>


    /**
     * The Kotlin parameter is named url, but Retrofit binds it by its annotation, so its value
     * fills the {token} segment, URL-encoded.
     */
    @PUT("devices/{id}/share_locations/{token}")
    suspend fun devicesShareEditRequest(
        @Path("id") idDevice: String,
        @Path("token") url: String,
        @Body model: DevicesShareEditRequest
    ): Response<ResponseMessage>


    /**
     * Takes the same device id and token pair as the edit call and sends no body.
     */
    @DELETE("devices/{id}/share_locations/{token}")
    suspend fun deleteDeviceShareLocation(
        @Path("id") idDevice: String,
        @Path("token") url: String
    ): Response<ResponseMessage>


    /**
     * Posts to a sub-path of one share entry, with a DevicesShareSmsRequest model as the body.
     */
    @POST("devices/{id}/share_locations/{token}/sms")
    suspend fun devicesShareSmsRequest(
        @Path("id") idDevice: String,
        @Path("token") url: String,
        @Body model: DevicesShareSmsRequest
    ): Response<ResponseMessage>


    /**
     * ====================== D E V I C E S   R E M I N D E R
     */


    @GET("devices/{id}/reminders")
    suspend fun devicesReminders(
        @Path("id") idDevice: String,
        @Query("order_by") orderBy: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: String?,
        @Query("per_page") per_page: String?,
    ): Response<ResponseModel<DeviceReminderData>>


    /**
     * Adds a reminder to the device. The edit and delete calls below address one reminder by the
     * id_reminder segment.
     */
    @POST("devices/{id}/reminders")
    suspend fun devicesAddReminder(
        @Path("id") idDevice: String,
        @Body model: DevicesAddReminderRequest
    ): Response<ResponseMessage>


    /**
     * Needs both the device id and the reminder id. Binding goes by annotation name, so passing
     * the two arguments in swapped order fills the wrong segments.
     */
    @PUT("devices/{id}/reminders/{id_reminder}")
    suspend fun deviceReminderEdit(
        @Path("id") idDevice: String,
        @Path("id_reminder") idReminder: String,
        @Body model: DeviceReminderEditRequest
    ): Response<ResponseMessage>


    /**
     * Uses the same two path ids as the edit call and sends no body.
     */
    @DELETE("devices/{id}/reminders/{id_reminder}")
    suspend fun deviceReminderDelete(
        @Path("id") idDevice: String,
        @Path("id_reminder") idReminder: String,
    ): Response<ResponseMessage>


    /**
     * ====================== G R O U P S
     */


    @GET("user/{id}/groups")
    suspend fun groupDevices(
        @Path("id") id: String
    ): Response<GroupDevicesModel>

    /**
     * Creates a group under the user id. The edit and delete calls below address a group by its
     * own id under groups/{id}.
     */
    @POST("user/{id}/groups")
    suspend fun addGroups(
        @Path("id") id: String,
        @Body sendNameToServer: SendNameToServer
    ): Response<ResponseMessage>


    /**
     * A PUT with the same SendNameToServer body as addGroups, but the path id here is a group id.
     */
    @PUT("groups/{id}")
    suspend fun editGroup(
        @Path("id") id: String,
        @Body sendNameToServer: SendNameToServer
    ): Response<ResponseMessage>

    /**
     * Removes the group named by idGroup and sends no body.
     */
    @DELETE("groups/{id}")
    suspend fun deleteGroup(
        @Path("id") idGroup: String
    ): Response<ResponseMessage>


    /**
     * ====================== F E N C E
     */


    @GET("user/{id}/geofences")
    suspend fun fenceDevice(
        @Path("id") id: String
    ): Response<GeoFenceModel>


    /**
     * Writes the geofence of one device by device id, whereas fenceDevice reads a list under the
     * user id.
     */
    @PUT("devices/{id}/geofence")
    suspend fun editFenceDevice(
        @Path("id") id: String,
        @Body model: EditGeoFenceRequest
    ): Response<ResponseMessage>


    /**
     * ====================== D E V I C E S   D E T A I L S
     */

    @FormUrlEncoded
    @PUT("devices/{id}/renew")
    suspend fun renewDevices(
        @Path("id") id: String,
        @Field("service_type_name") serviceTypeName: String
    ): Response<ResponseMessage>


    /**
     * Sends the target user_id as a form field to the device's move endpoint, and nothing else
     * goes with it.
     */
    @FormUrlEncoded
    @PUT("devices/{id}/move")
    suspend fun sellAndTransferDevices(
        @Path("id") id: String,
        @Field("user_id") userId: String
    ): Response<ResponseMessage>


    /**
     * Posts to the same path that getConfiguration reads, but with no body, so the device id is
     * the only data sent.
     */
    @POST("devices/{id}/configuration_groups")
    suspend fun sendConfiguration(
        @Path("id") idDevices: String
    ): Response<ResponseMessage>


    /**
     * Sends a CommandRequest model, serialized by the converter, to the device's command endpoint.
     */
    @POST("devices/{id}/command")
    suspend fun command(
        @Path("id") idDevices: String,
        @Body body: CommandRequest
    ): Response<ResponseMessage>


    /**
     * Sends group_id as a form field, and the device id stays in the path.
     */
    @FormUrlEncoded
    @PUT("devices/{id}/group")
    suspend fun changeGroupDevice(
        @Path("id") id: String,
        @Field("group_id") groupId: String,
    ): Response<ResponseMessage>


    /**
     * Every field is a non-null String and Retrofit sends each one, so callers must resend
     * unchanged values too. An empty string goes out as an empty field, for example name=, rather
     * than being dropped.
     */
    @FormUrlEncoded
    @PUT("devices/{id}")
    suspend fun editDevice(
        @Path("id") id: String,
        @Field("name") name: String,
        @Field("icon") icon: String,
        @Field("imei") imei: String,
        @Field("serial") serial: String,
        @Field("mobile") mobile: String,
        @Field("remarks") remarks: String,
    ): Response<ResponseMessage>


    /**
     * Takes a prebuilt RequestBody, so the caller sets the content type and layout of the new
     * device's data.
     */
    @POST("user/{id}/devices")
    suspend fun addDevice(
        @Path("id") id: String,
        @Body json: RequestBody
    ): Response<ResponseMessage>


    /**
     * Deletes the device by its id and sends no body.
     */
    @DELETE("devices/{id}")
    suspend fun deleteDevices(
        @Path("id") idDevices: String
    ): Response<ResponseMessage>

    /**
     * ====================== M A P   L I S T
     */

    @GET("user/{id}/devices/list")
    suspend fun getListDevices(
        @Path("id") id: String,
        @Query("positions") positions: String,
        @Query("device_id") deviceId: String? = null
    ): Response<ListDevicesModel>

    /**
     * ====================== G E T   D E V I C E   B Y   D E V I C E   I D
     */

    @GET("devices/{id}")
    suspend fun devicesLocation(
        @Path("id") idDevice: String
    ): Response<DevicesLocationModel>


    /**
     * Requests the same devices/{id} path as devicesLocation but parses the reply into
     * LiveLocationModel. The two calls differ only in the model the converter fills.
     */
    @GET("devices/{id}")
    suspend fun trackLiveLocation(@Path("id") id: String): Response<LiveLocationModel>


    /**
     * Looks up a shared session by its own path key, so it needs neither a device id nor a user
     * id.
     */
    @GET("share_locations/{session}")
    suspend fun trackSharedLiveLocation(@Path("session") session: String): Response<LiveLocationModel>


    /**
     * The path key is a device type name, not an id. Retrofit URL-encodes it, so a name with
     * spaces is escaped.
     */
    @GET("device_types/{name}")
    suspend fun getDeviceDetails(
        @Path("name") name: String
    ): Response<DevicesDetailsModel>


    /**
     * Every filter defaults to null and Retrofit drops null queries, so getDevices(id) alone sends
     * a bare request. For example, page = "2" and perPage = "20" produce
     * user/{id}/devices?page=2&per_page=20, in parameter order.
     */
    @GET("user/{id}/devices")
    suspend fun getDevices(
        @Path("id") id: String,
        @Query("query") query: String? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("order_type") orderType: String? = null,
        @Query("page") page: String? = null,
        @Query("per_page") perPage: String? = null,
        @Query("device_type_name") deviceTypeName: String? = null,
        @Query("activation_type") activationType: String? = null,
        @Query("expiration_type") expirationType: String? = null,
        @Query("include") include: String? = null,
        @Query("icon") icon: String? = null,
        @Query("date_type") dateType: String? = null,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null
    ): Response<ResponseModel<DevicesDataDto>>

}
