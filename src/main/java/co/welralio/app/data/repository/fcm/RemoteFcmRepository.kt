/*
 * Sends push-notification data to the backend through the injected ApiService and wraps each
 * request in a cold Flow of nullable Retrofit responses. Each method makes one API call inside a
 * flow builder and emits the Response, or emits null when the call throws, so collectors get null
 * for failure instead of an exception. The token update also turns a text error body starting with
 * "<html>" into null. The only state is the api field.
 */
package co.welralio.app.data.repository.fcm

import android.util.Log
import co.welralio.app.api.ApiService
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.fcm.TokenFcmUpdateRequest
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import com.google.gson.Gson
import com.google.gson.JsonParser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The functions are suspend but only build flows, so no request is sent until a flow is collected.
 */
class RemoteFcmRepository @Inject constructor(val api: ApiService) :FcmRepository {

    override suspend fun tokenUpdate(
        idUser: String,
        body: TokenFcmUpdateRequest
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.updateFcmToken(idUser, body)

            // Check Content-Type of the error body
            val contentType = response.errorBody()?.contentType()
            // Only text error bodies are inspected; JSON error bodies and successful responses
            // fall through unchanged, so collectors still need to check isSuccessful. Calling
            // string() reads the one-shot body.
            if (contentType?.type == "text") {
                val responseBodyString =
                    response.errorBody()?.string()

                // If response body starts with "<html>", treat it as an invalid JSON/error response
                if (responseBodyString?.startsWith("<html>") == true) {
                    Log.i("tokenUpdate", "Received HTML error response: $responseBodyString")
                    // For example, a text error body "<html><body>502</body></html>" emits null,
                    // while one starting with "<!DOCTYPE html>" does not match and the response is
                    // emitted.
                    emit(null)  // Return null in case of HTML error
                    return@flow // Exit the flow early
                }
            }

            // Emit the response as is
            emit(response)

        } catch (e: java.io.IOException) {
            // Network error handling (e.g., no internet)
            println("Network error occurred: ${e.message}")
            Log.i("tokenUpdate", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            // General error handling
            println("Unexpected error occurred: ${e.message}")
            Log.i("tokenUpdate", e.message.toString())
            emit(null)
        }
    }.catch {
        Log.i("tokenUpdate", "Null")
        emit(null)
    }


    override suspend fun updatePushNotification(
        id: String,
        data: Map<String, @JvmSuppressWildcards Boolean>
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            // Serializing the map with Gson and parsing it back gives a JsonObject. For example,
            // {"email": true} becomes an object holding that boolean field. A new Gson is created
            // on each call.
            val jsonElement = JsonParser.parseString(Gson().toJson(data)).asJsonObject
            Log.d("TAG", jsonElement.toString())
            val response = api.updatePushNotificationJsonObject(id, jsonElement)
            emit(response)

        } catch (e: java.io.IOException) {
            // Network error handling (e.g., no internet)
            println("Network error occurred: ${e.message}")
            Log.i("groupDevices", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            // General error handling
            println("Unexpected error occurred: ${e.message}")
            Log.i("groupDevices", e.message.toString())
            emit(null)
        }
    }.catch {
        Log.i("groupDevices", "Null")
        emit(null)
    }

    /**
     * Same shape as the map overload, but the settings object is passed straight to the API.
     * Upstream failures are handled by a RemoteFcmRepositoryUpdatePushNotificationClosure6
     * instance rather than an inline lambda.
     */
    override suspend fun updatePushNotification(
        id:String,
        json: ProfileNotificationSettings
    ): Flow<Response<ResponseMessage>?> = flow {
        try {
            val response = api.updatePushNotification(id,  json)
            emit(response)
        } catch (e: java.io.IOException) {
            // Network error handling (e.g., no internet)
            println("Network error occurred: ${e.message}")
            Log.i("updatePushNotification", e.message.toString())
            emit(null)
        } catch (e: Exception) {
            // General error handling
            println("Unexpected error occurred: ${e.message}")
            Log.i("updatePushNotification", e.message.toString())
            emit(null)
        }
    }.catch(RemoteFcmRepositoryUpdatePushNotificationClosure6())
}
