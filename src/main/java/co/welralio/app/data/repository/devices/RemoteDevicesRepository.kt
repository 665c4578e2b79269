package co.welralio.app.data.repository.devices

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.data.paging.PaginationDevices
import co.welralio.app.data.paging.PaginationDevicesConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RemoteDevicesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiService
) : DevicesRepository {

    override suspend fun trackLiveLocation(id: String): Flow<Response<LiveLocationModel?>?> {
        return flow {
            while (true) {
                try {
                    // Fetch updated data from the API
                    val updatedData = api.trackLiveLocation(id)
                    emit(updatedData) // Emit the updated data
                } catch (e: IOException) {
                    println("Network error occurred: ${e.message}")
                    Log.i("getUpdatedListDevices", "${e.message}")
                    emit(null)
                } catch (e: Exception) {
                    println("Unexpected error occurred: ${e.message}")
                    Log.i("getUpdatedListDevices", "${e.message}")
                    emit(null)
                }

                // Wait for 7 seconds before the next request
                delay(7000L)
            }
        }.catch(RemoteDevicesRepositoryTrackLiveLocationClosure3())
    }

    override suspend fun trackSharedLiveLocation(
        session: String
    ): Flow<Response<LiveLocationModel>?> {
        return flow {
            while (true) {
                try {
                    val updatedData = api.trackSharedLiveLocation(session)
                    emit(updatedData)
                } catch (e: IOException) {
                    println("Network error occurred: ${e.message}")
                    Log.i("getUpdatedListDevices", "${e.message}")
                    emit(null)
                } catch (e: Exception) {
                    println("Unexpected error occurred: ${e.message}")
                    Log.i("getUpdatedListDevices", "${e.message}")
                    emit(null)
                }
                delay(7000L)
            }
        }.catch(RemoteDevicesRepositoryTrackSharedLiveLocationClosure3())
    }

    fun getPaginationDevices(
        id: String,
        query: String?,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?,
        deviceTypeName: String?,
        activationType: String?,
        expirationType: String?,
        include: String?,
        icon: String?,
        dateType: String?,
        from: String?,
        to: String?
    ): Flow<PagingData<DevicesData>> = Pager(
        config = PagingConfig(
            pageSize = 25,
            prefetchDistance = 1,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = {
            PaginationDevices(
                context = context,
                api = api,
                id = id,
                q = query,
                orderBy = orderBy,
                orderType = orderType,
                page = page.toString(),
                perPage = perPage,
                deviceTypeName = deviceTypeName,
                activationType = activationType,
                expirationType = expirationType,
                include = include,
                icon = icon,
                dateType = dateType,
                from = from,
                to = to
            )
        }
    ).flow.catch(RemoteDevicesRepositoryGetPaginationDevicesClosure2())

    fun getPaginationDevicesConfig(
        id: String,
        orderBy: String?,
        orderType: String?,
        page: String?,
        perPage: String?
    ): Flow<PagingData<DevicesConfigurationData>> = Pager(
        config = PagingConfig(
            pageSize = 25,
            prefetchDistance = 1,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = {
            PaginationDevicesConfiguration(
                context = context,
                api = api,
                id = id,
                orderBy = orderBy,
                orderType = orderType,
                page = page.toString(),
                perPage = perPage
            )
        }
    ).flow.catch(RemoteDevicesRepositoryGetPaginationDevicesConfigClosure2())

}
