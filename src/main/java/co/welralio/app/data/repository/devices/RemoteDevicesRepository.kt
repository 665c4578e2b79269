/*
 * Wraps each ApiService call in a cold Kotlin Flow. When the flow is collected, it makes the
 * request and emits the Retrofit Response, or logs an exception and emits null. Four methods loop
 * forever, requesting again after a fixed delay, so a collector gets a stream of snapshots until
 * it cancels; the other single-request methods make one request per collection. Four Paging 3
 * Pagers build Pagination* sources, passing them the injected Context and ApiService with the
 * caller's sort, filter and page arguments. Nothing is cached between calls, so each collection
 * sends fresh requests.
 */
package co.welralio.app.data.repository.devices

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.device_reminders.DeviceReminderEditRequest
import co.welralio.app.data.model.device_reminders.DevicesAddReminderRequest
import co.welralio.app.data.model.devices.DevicesData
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
import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.data.paging.PaginationDevices
import co.welralio.app.data.paging.PaginationDevicesConfiguration
import co.welralio.app.data.paging.PaginationDevicesReminder
import co.welralio.app.data.paging.PaginationDevicesShare
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Holds no mutable state; its two injected dependencies are only read. The application Context is
 * never used directly in this class and is only handed on to the paging sources.
 */
class RemoteDevicesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiService
) : DevicesRepository {

    /**
     * Calling this suspend function starts nothing; requests to api.trackLiveLocation(id) begin
     * only when the returned flow is collected, and each collector runs its own loop. The delay
     * follows each attempt, so the gap between request starts is the request time plus 7 s. For
     * example, a 1.5 s response means the next request starts 8.5 s after the previous one.
     */
    override suspend fun trackLiveLocation(id: String): Flow<Response<LiveLocationModel>?> {
        return flow {
            // The loop has no exit condition and ends only when the collecting coroutine is
            // cancelled. While waiting, that shows up in delay, which sits outside the try block,
            // so the handlers below never turn it into a null emission.
            while (true) {
                // An HTTP error status still comes back as a non-null Response, because the value
                // is emitted as received. Null only means the call threw, so collectors must check
                // the Response as well as null.
                try {
                    // Fetch updated data from the API
                    val updatedData = api.trackLiveLocation(id)
                    emit(updatedData) // Emit the updated data
                } catch (e: IOException) {
                    // IOException is listed before Exception because it is a subclass; with the
                    // order reversed, this branch could never be chosen. Both branches emit null
                    // and then fall through to the delay, so a failed poll produces one null and
                    // the loop keeps going instead of ending the flow.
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

    /**
     * Uses the same 7 s polling loop as trackLiveLocation, but keyed by a share session string
     * instead of a device id. During a lasting outage, the collector receives one null per cycle
     * rather than a completed or failed flow.
     */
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
                // Without this pause, the loop would request again right after each response or
                // failure, including back-to-back failures while offline.
                delay(7000L)
            }
        }.catch(RemoteDevicesRepositoryTrackSharedLiveLocationClosure3())
    }

    /**
     * Builds a new Pager on every call, so separate calls never share paging state. The config
     * sets 25 items per append, loads the next page when the UI is within 1 item of the loaded
     * edge, and sets the refresh load size to 1. The factory runs again on each invalidation
     * because an invalidated PagingSource is never reused, and every new PaginationDevices gets
     * the same captured filters. The from and to values are passed as fromDate and toDate.
     */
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
                query = query,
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
                fromDate = from,
                toDate = to
            )
        }
    ).flow.catch(RemoteDevicesRepositoryGetPaginationDevicesClosure2())

    /**
     * Uses the same paging setup as getPaginationDevices, with only sort and page arguments.
     * page.toString() turns a null page into the four-character text "null", because toString on a
     * nullable receiver never returns null; getPaginationDevices does the same, while perPage
     * stays nullable.
     */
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

    /**
     * Makes one api.groupDevices(id) request per collection and emits its Response, or null if it
     * threw. Collecting again repeats the request, since the flow holds no result.
     */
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

        // Each pass calls getListDevices with the same id and position and no deviceId argument,
        // unlike getListDevices below. During an outage, nulls are mixed in with snapshots instead
        // of ending the stream.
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
            // Pauses 7000 ms after every attempt, the same as the two live-location loops, so each
            // cycle also stretches by the request time.
            delay(7000)
        }
    }.catch(
        RemoteDevicesRepositoryGetUpdatedListDevicesClosure3()
    )

    /**
     * Makes a single request, unlike the polling getUpdatedListDevices. deviceId is forwarded
     * exactly as given, including null.
     */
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

    /**
     * The body arrives already serialized as an OkHttp RequestBody and is sent unchanged; building
     * the JSON is up to the caller.
     */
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

    // Polls the device location every 5 seconds; emits null when a request fails.
    override suspend fun devicesLocation(idDevices: String): Flow<Response<DevicesLocationModel>?> =
        flow {
            // This is the shortest polling interval in the class. Because 5000 ms follows each
            // attempt, a 0.5 s response gives a request start every 5.5 s. The named idDevice
            // argument binds the id explicitly.
            while (true) {
                try {
                    emit(api.devicesLocation(idDevice = idDevices))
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

    /**
     * Forwards the share request model unchanged for the device. Emits the server's
     * ResponseMessage Response, or null if the call threw.
     */
    override suspend fun addDevicesShareLocation(
        idDevices: String,
        model: DevicesShareAddRequest
    ): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                emit(api.addDevicesShareLocation(idDevice = idDevices, model = model))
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

    /**
     * Identifies the share by url as well as the device id. Named arguments bind idDevice, url and
     * model, so reordering this signature cannot swap them.
     */
    override suspend fun devicesShareEditRequest(
        idDevices: String,
        url: String,
        model: DevicesShareEditRequest
    ): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                emit(api.devicesShareEditRequest(idDevice = idDevices, url = url, model = model))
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

    /**
     * Unlike the edit call, the arguments here are passed by position, so
     * ApiService.devicesShareSmsRequest must keep the order device id, url, model. Two of them are
     * Strings, and swapping those would still compile.
     */
    override suspend fun devicesShareSmsRequest(
        idDevices: String,
        url: String,
        model: DevicesShareSmsRequest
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
    }.catch(RemoteDevicesRepositoryDevicesShareSmsRequestClosure3())

    /**
     * Passes two Strings by position: device id, then url. The outer catch here is an empty
     * lambda. Any Throwable that escapes the inner handlers ends the flow silently with no value,
     * for example an Error, which is not an Exception, or a failure raised by emit(null) inside a
     * handler. A collector expecting exactly one emission may therefore get none.
     */
    override suspend fun deleteDeviceShareLocation(
        idDevices: String,
        url: String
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

    /**
     * Uses the same PagingConfig values as getPaginationDevices: 25 per append, a prefetch
     * distance of 1 and an initial load size of 1. page is passed on still nullable, without the
     * toString conversion used by the device and configuration pagers.
     */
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
            // The trailing lambda is the pagingSourceFactory and passes its arguments by position.
            // PaginationDevicesShare's constructor must therefore keep the order context, api,
            // device id, orderBy, orderType, page, perPage. orderBy and orderType are both
            // String?, so swapping them would still compile.
            PaginationDevicesShare(
                context,
                api,
                idDevices,
                orderBy,
                orderType,
                page,
                perPage
            )
        }.flow.catch(RemoteDevicesRepositoryGetPaginationDevicesShareClosure2())

    /**
     * Builds the reminder list Pager the same way as getPaginationDevicesShare, with the same
     * config and the same nullable page.
     */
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
            // Passes positional arguments in the same order as PaginationDevicesShare. If either
            // constructor changes, swapped String? parameters would still compile.
            PaginationDevicesReminder(
                context,
                api,
                idDevices,
                orderBy,
                orderType,
                page,
                perPage
            )
        }.flow.catch(RemoteDevicesRepositoryGetPaginationDevicesReminderClosure2())

    /**
     * Passes the device id and service type name to api.renewDevices by position; both are
     * Strings, so their order must match the ApiService method.
     */
    override suspend fun renewDevices(
        idDevice: String, serviceTypeName: String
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
    }.catch(RemoteDevicesRepositoryRenewDevicesClosure3())

    // Each remote call returns a flow that emits the API response, or null when a request fails.

    //Sell and transfer a device
    override suspend fun sellAndTransferDevices(
        idDevice: String,
        userId: String
    ): Flow<Response<ResponseMessage>?> = flow {
        // Passes the device id and userId by position; both are Strings, so they must match the
        // parameter order of ApiService.sellAndTransferDevices. Each collection sends the transfer
        // request again.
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
        // A null emission means the request threw. A refusal from the server comes back instead as
        // a non-null Response with an error status.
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
            // Only mobile is trimmed, so " 555 " is sent as "555", while name, imei, serial and
            // remarks keep any surrounding spaces. All seven Strings are passed by position, so
            // their order must match ApiService.editDevice exactly.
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
        // The only argument, idUser, is passed straight to api.fenceDevice. The result is emitted
        // as a GeoFenceModel Response, or null on a thrown exception.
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

    // Remote calls that edit a device's geofence, fetch device details, and add or edit groups;
    // each call reports network and unexpected errors by emitting null.
    /* Edit Fence From Device */
    override suspend fun editFenceDevice(
        idDevice: String,
        model: EditGeoFenceRequest
    ): Flow<Response<ResponseMessage>?> {
        // The block body with return behaves exactly like the expression-bodied methods: the flow
        // is cold, and the request waits until collection.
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
        // Makes no polling loop, so showing newer details means calling again or collecting the
        // flow again. The name argument is forwarded as the only argument to api.getDeviceDetails.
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
        // Sends a SendNameToServer body under id. editGroup below sends the same body type, keyed
        // by the group's own id instead.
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
        // Sends the SendNameToServer body for the group idgroup as one request per collection,
        // emitting the response or null.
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

    /**
     * The named argument idGroup binds the id explicitly. Each collection sends a new delete
     * request.
     */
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

    /**
     * Sends latitude and longitude as Strings, bound by name so they cannot be swapped by
     * reordering. Any number formatting, such as the count of decimal places, is left to the
     * caller.
     */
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

    /**
     * Forwards the reminder model unchanged with the device id, both bound by name. Collecting
     * twice adds the reminder twice.
     */
    override suspend fun devicesAddReminder(idDevice: String, model: DevicesAddReminderRequest): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.devicesAddReminder(
                    idDevice = idDevice,
                    model = model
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

    /**
     * Binds all three arguments by name, so the two id Strings cannot be swapped here. The edit
     * model is sent unchanged.
     */
    override suspend fun deviceReminderEdit(idDevice: String, idReminder: String, model: DeviceReminderEditRequest): Flow<Response<ResponseMessage>?> =
        flow {
            try {
                val response = api.deviceReminderEdit(
                    idDevice = idDevice,
                    idReminder = idReminder,
                    model = model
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

    // Device operations that call the API and return their results as a Flow,
    // logging and emitting null on failure.
    override suspend fun deviceReminderDelete(
        idDevice: String, idReminder: String
    ): Flow<Response<ResponseMessage>?> = flow {
        // Passes the device id and then the reminder id by position. Both are Strings, so swapping
        // them would still compile.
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

    /**
     * Forwards the CommandRequest body unchanged. Because the flow is cold, collecting it twice
     * sends the command twice.
     */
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

    /**
     * Passes only the device id. Each collection repeats the request, so a retry means collecting
     * again.
     */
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

    /**
     * Sends the delete as a single request for each collection. A null result means the call threw
     * and says nothing about whether the server acted on it.
     */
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
