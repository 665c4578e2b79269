/*
 * Declares delete and mark-as-read calls for notifications and messages; each takes an id and a
 * JSON request body and returns a flow of the raw response, which may be null.
 */
package co.welralio.app.data.repository.communication

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface CommunicationRepository {
    suspend fun deleteNotifications(
        id: String,
        json: RequestBody
    ): Flow<Response<ResponseBody>?>

    suspend fun deleteMessages(
        id: String,
        json: RequestBody
    ): Flow<Response<ResponseBody>?>

    suspend fun readNotifications(
        id: String,
        json: RequestBody
    ): Flow<Response<ResponseBody>?>

    suspend fun readMessages(
        id: String,
        json: RequestBody
    ): Flow<Response<ResponseBody>?>


}
