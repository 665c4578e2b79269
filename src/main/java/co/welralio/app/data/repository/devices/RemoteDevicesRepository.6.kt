package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import co.welralio.app.data.model.devices_detail.EditGeoFenceRequest
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

// Remote calls that edit a device's geofence, fetch device details, and add or edit groups;
// each call reports network and unexpected errors by emitting null.
class RemoteDevicesRepository(
    private val api: ApiService
) : DevicesRepository {

    /* Edit Fence From Device */
    override suspend fun editFenceDevice(
        idDevice: String,
        model: EditGeoFenceRequest
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.editFenceDevice(idDevice, model)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("editFenceDevice", "${e.message}")
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("editFenceDevice", "${e.message}")
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryEditFenceDeviceClosure3())
    }

    /* Get Device Details From server */
    override suspend fun getDevicesDetails(name: String): Flow<Response<DevicesDetailsModel>?> {
        return flow {
            try {
                val response = api.getDeviceDetails(name)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("getDevicesDetails", "${e.message}")
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("getDevicesDetails", "${e.message}")
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryGetDevicesDetailsClosure3())
    }

    /* Add Group  */
    override suspend fun addGroup(
        id: String,
        sendNameToServer: SendNameToServer
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.addGroups(id, sendNameToServer)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("addGroup", "${e.message}")
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("addGroup", "${e.message}")
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryAddGroupClosure3())
    }

    /* Edit Group  */
    override suspend fun editGroup(
        idgroup: String,
        sendNameToServer: SendNameToServer
    ): Flow<Response<ResponseMessage>?> {
        return flow {
            try {
                val response = api.editGroup(idgroup, sendNameToServer)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("editGroup", "${e.message}")
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("editGroup", "${e.message}")
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryEditGroupClosure3())
    }

}
