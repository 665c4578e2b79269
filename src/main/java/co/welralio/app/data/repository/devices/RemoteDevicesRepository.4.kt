package co.welralio.app.data.repository.devices

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.data.model.devices_share.DevicesShareSmsRequest
import co.welralio.app.data.paging.PaginationDevicesReminder
import co.welralio.app.data.paging.PaginationDevicesShare
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteDevicesRepository(private val context: Context, private val api: ApiService) :
    DevicesRepository {

    override suspend fun devicesShareSmsRequest(
        idDevices: String?,
        url: String?,
        model: DevicesShareSmsRequest?
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            emit(api.devicesShareSmsRequest(idDevices, url, model))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("devicesShareSmsRequest", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("devicesShareSmsRequest", e.message.toString())
            emit(null)
        }
    }.catch { }

    override suspend fun deleteDeviceShareLocation(
        idDevices: String?,
        url: String?
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            emit(api.deleteDeviceShareLocation(idDevices, url))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("deleteDeviceShareLocation", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("deleteDeviceShareLocation", e.message.toString())
            emit(null)
        }
    }.catch { }

    fun getPaginationDevicesShare(
        idDevices: String, orderBy: String?, orderType: String?, page: String?, perPage: String?
    ): Flow<PagingData<DevicesShareData>> =
        Pager(
            config = PagingConfig(
                pageSize = 25,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = 1
            )
        ) {
            PaginationDevicesShare(
                context,
                api,
                idDevices,
                orderBy,
                orderType,
                page,
                perPage
            )
        }.flow.catch { }

    fun getPaginationDevicesReminder(
        idDevices: String, orderBy: String?, orderType: String?, page: String?, perPage: String?
    ): Flow<PagingData<DeviceReminderData>> =
        Pager(
            config = PagingConfig(
                pageSize = 25,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = 1
            )
        ) {
            PaginationDevicesReminder(
                context,
                api,
                idDevices,
                orderBy,
                orderType,
                page,
                perPage
            )
        }.flow.catch { }

    override suspend fun renewDevices(
        idDevice: String?, serviceTypeName: String?
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            emit(api.renewDevices(idDevice, serviceTypeName))
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("renewDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("renewDevices", e.message.toString())
            emit(null)
        }
    }.catch { }
}
