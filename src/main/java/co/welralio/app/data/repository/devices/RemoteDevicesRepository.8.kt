package co.welralio.app.data.repository.devices

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.devices_command.CommandRequest
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

// Device operations that call the API and return their results as a Flow,
// logging and emitting null on failure.
class RemoteDevicesRepository(private val api: ApiService) : DevicesRepository {

    override suspend fun deviceReminderDelete(
        idDevice: String, idReminder: String
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.deviceReminderDelete(idDevice, idReminder)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("deviceReminderDelete", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("deviceReminderDelete", "${e.message}")
            emit(null)

        }
    }.catch(RemoteDevicesRepositoryDeviceReminderDeleteClosure3())

    override suspend fun command(
        idDevices: String, body: CommandRequest
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.command(idDevices, body)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("command", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("command", "${e.message}")
            emit(null)

        }
    }.catch(RemoteDevicesRepositoryCommandClosure3())

    override suspend fun sendConfiguration(idDevices: String): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.sendConfiguration(idDevices)
                emit(response)
            } catch (e: IOException) {
                println("Network error occurred: ${e.message}")
                Log.i("sendConfiguration", "${e.message}")
                emit(null)
            } catch (e: Exception) {
                println("Unexpected error occurred: ${e.message}")
                Log.i("sendConfiguration", "${e.message}")
                emit(null)

            }
        }.catch(RemoteDevicesRepositorySendConfigurationClosure3())

    override suspend fun deleteDevices(idDevices: String): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.deleteDevices(idDevices)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("deleteDevices", "${e.message}")
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("deleteDevices", "${e.message}")
            emit(null)

        }
    }.catch(RemoteDevicesRepositoryDeleteDevicesClosure3())
}
