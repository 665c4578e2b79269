package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteDevicesRepository @Inject constructor(
    private val api: ApiService,
) : DevicesRepository {

    override suspend fun deleteGroup(idGroup: String): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.deleteGroup(idGroup = idGroup)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("deleteGroup", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("deleteGroup", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryDeleteGroupClosure3())

    override suspend fun getAddress(latitude: String, longitude: String): Flow<Response<AddressModel>?> =
        flow {
            try {
                val response = api.mapReverseGeoLocation(latitude = latitude, longitude = longitude)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("getAddress", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("getAddress", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryGetAddressClosure3())

    override suspend fun devicesAddReminder(idDevice: String, model: DevicesAddReminderRequest): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.devicesAddReminder(
                    idDevice = idDevice,
                    devicesAddReminderRequest = model
                )
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("devicesAddReminder", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("devicesAddReminder", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryDevicesAddReminderClosure3())

    override suspend fun deviceReminderEdit(idDevice: String, idReminder: String, model: DeviceReminderEditRequest): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.deviceReminderEdit(
                    idDevice = idDevice,
                    idReminder = idReminder,
                    deviceReminderEditRequest = model
                )
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("deviceReminderEdit", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("deviceReminderEdit", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryDeviceReminderEditClosure3())
}
