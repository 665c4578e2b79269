/*
 * Wraps the injected ApiService for device listing, notifications and messages. Each one-shot call
 * returns a cold Flow that makes its request only when collected, then emits either the Retrofit
 * Response or null if the call threw. The notification and message lists come back as Paging flows
 * whose sources are built from the same context, api and filter arguments. Apart from the injected
 * context and api, no state is kept between calls, so they need no particular order.
 */
package co.welralio.app.data.repository.communication

import android.content.Context
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.data.paging.PaginationMessages
import co.welralio.app.data.paging.PaginationNotifications
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * getListDevices and the two paging methods are not marked override, so callers need this concrete
 * type to reach them.
 */
class RemoteCommunicationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiService
) : CommunicationRepository {

    /**
     * Every collection of the returned flow sends a new request, and a null deviceId is passed
     * through as is.
     */
    suspend fun getListDevices(id: String, position: String, deviceId: String?): Flow<Response<ListDevicesModel>?> = flow {
        try {
            val response = api.getListDevices(id, position, deviceId)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            // If the exception has no message, toString on the null message writes the text "null"
            // to the log.
            Log.i("getDevices",e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("getDevices",e.message.toString())

            // The empty catch after the builder ends the flow quietly on anything that escapes it,
            // so collectors see normal completion instead of an exception.
            emit(null)
        }
    }.catch { }

    /**
     * The factory lambda builds a new PaginationNotifications whenever the Pager needs a source,
     * for example after invalidation, always with the same captured filters. To change the
     * filters, call this method again for a new flow.
     */
    fun getPaginationNotifications(
        id: String,
        from: String?,
        to: String?,
        status: String?,
        type: String?,
        order_by: String?,
        page: String?,
        per_page: String?,
        device_id: String?
    ): Flow<PagingData<NotificationsData>> {
        // With initialLoadSize 1, the first load asks for a single item, and later loads ask for
        // 25. prefetchDistance 1 starts the next load only when the user is within one item of the
        // loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = 1,

                ),
            pagingSourceFactory = {
                PaginationNotifications(
                    context, api,
                    id,
                    from,
                    to,
                    status,
                    type,
                    order_by,
                    page,
                    per_page,
                    device_id
                )
            }
        ).flow.catch { }
    }


    fun getPaginationMessages(
        id: String,
        from: String?,
        to: String?,
        status: String?,
        type: String?,
        order_by: String?,
        page: String?,
        per_page: String?
    ): Flow<PagingData<MessagesData>> {
        // The sizing matches notifications, but placeholders are off here, and PaginationMessages
        // takes no device filter.
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 1,

                ),
            pagingSourceFactory = {
                PaginationMessages(context, api, id, from, to, status, type, order_by, page, per_page)
            }
        ).flow.catch { }
    }
    /**
     * This has the same shape as getListDevices. A non-2xx reply still arrives as a Response, and
     * only a thrown exception yields null.
     */
    override suspend fun readNotifications(id: String, json: RequestBody): Flow<Response<ResponseBody>?> = flow {
        try {
            val response = api.readNotifications(id, json)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("readNotifications",e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("readNotifications",e.message.toString())

            emit(null)
        }
    }.catch { }
    /**
     * One delete request is sent per collection, and the caller-built body is forwarded unchanged.
     */
    override suspend fun deleteNotifications(id: String, json: RequestBody): Flow<Response<ResponseBody>?> = flow {
        try {
            val response = api.deleteNotifications(id, json)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("deleteNotifications",e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("deleteNotifications",e.message.toString())

            emit(null)
        }
    }.catch { }

    /**
     * The body goes to readMessage unchanged, with the same null-on-exception contract as the
     * other calls.
     */
    override suspend fun readMessages(id: String, json: RequestBody): Flow<Response<ResponseBody>?> = flow {
        try {
            val response = api.readMessage(id, json)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("readMessages",e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("readMessages",e.message.toString())

            emit(null)
        }
    }.catch { }
    /**
     * Collecting this flow twice sends the delete twice, because nothing caches the response.
     */
    override suspend fun deleteMessages(id: String, json: RequestBody): Flow<Response<ResponseBody>?> = flow {
        try {
            val response = api.deleteMessage(id, json)
            emit(response)
        } catch (e: IOException) {
            println("Network error occurred: ${e.message}")
            Log.i("deleteMessages",e.message.toString())
            emit(null)
        } catch (e: Exception) {
            println("Unexpected error occurred: ${e.message}")
            Log.i("deleteMessages",e.message.toString())

            emit(null)
        }
    }.catch { }


}
