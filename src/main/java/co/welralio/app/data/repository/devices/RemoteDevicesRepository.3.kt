package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.devices_location.DevicesLocationModel
import co.welralio.app.data.model.devices_share.DevicesShareAddRequest
import co.welralio.app.data.model.devices_share.DevicesShareEditRequest
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteDevicesRepository(private val api: ApiService) : DevicesRepository {

    // Polls the device location every 5 seconds; emits null when a request fails.
    override suspend fun devicesLocation(idDevices: String): Flow<Response<DevicesLocationModel>?> =
        flow {
            while (true) {
                try {
                    emit(api.devicesLocation(idDevices = idDevices))
                } catch (e: IOException) {
                    println("Network error occurred: ${e.message}")
                    Log.i("devicesLocation", e.message.toString())
                    emit(null)
                } catch (e: Exception) {
                    println("Unexpected error occurred: ${e.message}")
                    Log.i("devicesLocation", e.message.toString())
                    emit(null)
                }
                delay(5000)
            }
        }.catch(RemoteDevicesRepositoryDevicesLocationClosure3())

    override suspend fun addDevicesShareLocation(
        idDevices: String,
        model: DevicesShareAddRequest
    ): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                emit(api.addDevicesShareLocation(idDevices = idDevices, model = model))
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("addDevicesShareLocation", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("addDevicesShareLocation", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryAddDevicesShareLocationClosure3())

    override suspend fun devicesShareEditRequest(
        idDevices: String,
        url: String,
        model: DevicesShareEditRequest
    ): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                emit(api.devicesShareEditRequest(idDevices = idDevices, url = url, model = model))
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("devicesShareEditRequest", e.message.toString())
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("devicesShareEditRequest", e.message.toString())
                emit(null)
            }
        }.catch(RemoteDevicesRepositoryDevicesShareEditRequestClosure3())

}
