package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.model.group.GroupDevicesModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.Response
import java.io.IOException

class RemoteDevicesRepository(private val api: ApiService) : DevicesRepository{

    override suspend fun groupDevices(id: String): Flow<Response<GroupDevicesModel>?> = flow {
        try {
            emit(api.groupDevices(id))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("groupDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("groupDevices", e.message.toString())
            emit(null)
        }
    }.catch(
        RemoteDevicesRepositoryGroupDevicesClosure3()
    )

    // Polls the device list every 7 seconds for as long as the flow is collected.
    override suspend fun getUpdatedListDevices(id: String, position: String): Flow<Response<ListDevicesModel>?> = flow {

        while (true){
            try {
                emit(api.getListDevices(id, position))
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("getUpdatedListDevices", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("getUpdatedListDevices", e.message.toString())
                emit(null)
            }
            delay(7000)
        }
    }.catch(
        RemoteDevicesRepositoryGetUpdatedListDevicesClosure3()
    )

    override suspend fun getListDevices(
        id: String,
        position: String,
        deviceId: String?
    ): Flow<Response<ListDevicesModel>?> = flow {
        try {
            emit(api.getListDevices(id, position, deviceId))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("getListDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("getListDevices", e.message.toString())
            emit(null)
        }
    }.catch(
        RemoteDevicesRepositoryGetListDevicesClosure3()
    )

    override suspend fun addDevices(id: String, json: RequestBody): Flow<Response<ResponseMessage>?> = flow {
        try {
            emit(api.addDevice(id, json))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("addDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("getListDevices", e.message.toString())
            emit(null)
        }
    }.catch(
        RemoteDevicesRepositoryAddDevicesClosure3()
    )
}
