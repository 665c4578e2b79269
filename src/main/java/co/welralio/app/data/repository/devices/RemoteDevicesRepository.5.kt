package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.geofence.GeoFenceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.io.IOException

// Each remote call returns a flow that emits the API response, or null when a request fails.
class RemoteDevicesRepository(private val api: ApiService) : DevicesRepository {

    //Sell and transfer a device
    override suspend fun sellAndTransferDevices(
        idDevice: String,
        userId: String
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.sellAndTransferDevices(idDevice, userId)
            emit(response) // Emit the response if successful
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("renewDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("renewDevices", e.message.toString())
            emit(null)
        }
    }.catch(RemoteDevicesRepositorySellAndTransferDevicesClosure3())

    //Change the group of a device
    override suspend fun changeGroupDevice(
        idDevice: String,
        groupId: String
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.changeGroupDevice(idDevice, groupId)
            emit(response) // Emit the response if successful
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("changeGroupDevice", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("changeGroupDevice", e.message.toString())
            emit(null)
        }
    }.catch(RemoteDevicesRepositoryChangeGroupDeviceClosure3())

    //Edit device detail
    override suspend fun editDevice(
        idDevice: String,
        name: String,
        icon: String,
        imei: String,
        serial: String,
        mobile: String,
        remarks: String,
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.editDevice(idDevice, name, icon, imei, serial, mobile.trim(), remarks)
            emit(response) // Emit the response if successful
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("editDevice", e.message.toString())

            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("editDevice", e.message.toString())

            emit(null)
        }
    }.catch(RemoteDevicesRepositoryEditDeviceClosure3())

    //Fence device detail
    override suspend fun fenceDevice(idUser: String): Flow<Response<GeoFenceModel>?> = flow {
        try {
            val response = api.fenceDevice(idUser)
            emit(response) // Emit the response if successful
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("fenceDevice", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("fenceDevice", e.message.toString())

            emit(null)
        }
    }.catch(RemoteDevicesRepositoryFenceDeviceClosure3())

}
