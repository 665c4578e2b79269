/*
 * Declares the asynchronous contract for device operations: listing and describing devices,
 * sending commands and configuration, managing location shares, reminders, groups and geofences,
 * and live tracking. Every method is a suspend function that returns a Flow whose element is a
 * nullable Retrofit Response. Callers must therefore collect the flow and handle both a null
 * element and a non-successful response. Write operations all yield ResponseMessage, while reads
 * yield a dedicated model. The interface holds no state and requires no call order.
 */
package co.welralio.app.data.repository.devices

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import co.welralio.app.data.model.devices_command.CommandRequest
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.devices_location.DevicesLocationModel
import co.welralio.app.data.model.devices_share.DevicesShareAddRequest
import co.welralio.app.data.model.devices_share.DevicesShareEditRequest
import co.welralio.app.data.model.devices_share.DevicesShareSmsRequest
import co.welralio.app.data.model.geofence.GeoFenceModel
import co.welralio.app.data.model.group.GroupDevicesModel
import co.welralio.app.data.model.live_location.LiveLocationModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Response

interface DevicesRepository {
    /**
     * Same result type as getUpdatedListDevices; the only difference in signature is the nullable
     * deviceId, which callers may pass as null.
     */
    suspend fun getListDevices(id: String,
                               position: String,
                               deviceId: String?,
    ): Flow<Response<ListDevicesModel>?>

    suspend fun getUpdatedListDevices(id: String,
                               position: String,
    ): Flow<Response<ListDevicesModel>?>

    suspend fun getDevicesDetails(name: String): Flow<Response<DevicesDetailsModel>?>
    /**
     * Coordinates travel as strings, so their formatting and precision are left to the caller.
     */
    suspend fun getAddress(
        latitude: String,
        longitude: String
    ): Flow<Response<AddressModel>?>


    suspend fun command(
        idDevices: String,
        body: CommandRequest): Flow<Response<ResponseMessage>?>
    suspend fun sendConfiguration( idDevices: String): Flow<Response<ResponseMessage>?>
    /**
     * The edit, SMS and delete share calls take a url string alongside the device id, while
     * addDevicesShareLocation takes only the id and a request model.
     */
    suspend fun devicesShareEditRequest(
        idDevices: String,
        url: String,
        model: DevicesShareEditRequest): Flow<Response<ResponseMessage>?>
    suspend fun devicesShareSmsRequest(
        idDevices: String,
        url: String,
        model: DevicesShareSmsRequest
    ): Flow<Response<ResponseMessage>?>
    suspend fun addDevicesShareLocation(
        idDevices: String,
        model: DevicesShareAddRequest
    ): Flow<Response<ResponseMessage>?>
    suspend fun deleteDeviceShareLocation(
        idDevices: String,
        url: String,
    ): Flow<Response<ResponseMessage>?>

    suspend fun devicesAddReminder(
        idDevice: String,
        model: DevicesAddReminderRequest
    ): Flow<Response<ResponseMessage>?>

    /**
     * A reminder is addressed by both the device id and its own id, for both edit and delete.
     */
    suspend fun deviceReminderEdit(
        idDevice: String,
        idReminder: String,
        model: DeviceReminderEditRequest
    ): Flow<Response<ResponseMessage>?>

    suspend fun deviceReminderDelete(
        idDevice: String,
        idReminder: String
    ): Flow<Response<ResponseMessage>?>
    suspend fun deleteDevices(
        idDevices: String
    ): Flow<Response<ResponseMessage>?>
    /**
     * Takes a prebuilt okhttp RequestBody rather than a typed model, so the caller owns the
     * serialization and the content type.
     */
    suspend fun addDevices(
        id: String,
        json: RequestBody
    ): Flow<Response<ResponseMessage>?>
    suspend fun groupDevices(
        id: String
    ): Flow<Response<GroupDevicesModel>?>
    suspend fun addGroup(
        id: String,
        sendNameToServer: SendNameToServer
    ): Flow<Response<ResponseMessage>?>
    suspend fun changeGroupDevice(
        idDevice: String,
        groupId: String
    ): Flow<Response<ResponseMessage>?>
    suspend fun editGroup(
        idgroup: String,
        sendNameToServer: SendNameToServer
    ): Flow<Response<ResponseMessage>?>
    suspend fun deleteGroup(
        idGroup: String
    ): Flow<Response<ResponseMessage>?>
    /**
     * All seven fields are non-null Strings, so callers must supply every value, including ones
     * that are unchanged.
     */
    suspend fun editDevice(
        idDevice: String,
        name: String,
        icon: String,
        imei: String,
        serial: String,
        mobile: String,
        remarks: String
    ): Flow<Response<ResponseMessage>?>
    suspend fun trackLiveLocation(
        id: String,
    ): Flow<Response<LiveLocationModel>?>
    /**
     * Keyed by a parameter named idUser, whereas editFenceDevice is keyed by a device id.
     */
    suspend fun fenceDevice(idUser: String): Flow<Response<GeoFenceModel>?>
    suspend fun editFenceDevice(
        idDevice: String,
        model: EditGeoFenceRequest
    ): Flow<Response<ResponseMessage>?>
    suspend fun devicesLocation(idDevices: String): Flow<Response<DevicesLocationModel>?>
    /**
     * Identifies the service by its name string, not by an id.
     */
    suspend fun renewDevices(idDevice: String,serviceTypeName:String): Flow<Response<ResponseMessage>?>
    suspend fun sellAndTransferDevices(idDevice: String,userId:String): Flow<Response<ResponseMessage>?>
    /**
     * Keyed by a session string instead of an id, yet it returns the same LiveLocationModel as
     * trackLiveLocation.
     */
    suspend fun trackSharedLiveLocation(session: String): Flow<Response<LiveLocationModel>?>

}
