/*
 * Declares suspend calls, each returning a Flow of a nullable Retrofit Response of
 * ResponseMessage, for a token update and for push notification settings, so collectors must
 * handle a null element.
 */
package co.welralio.app.data.repository.fcm

import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.fcm.TokenFcmUpdateRequest
import co.welralio.app.data.model.profile.ProfileNotificationSettings
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface FcmRepository {
    suspend fun tokenUpdate(idUser: String, body: TokenFcmUpdateRequest): Flow<Response<ResponseMessage>?>

    suspend fun updatePushNotification(
        id: String,
        json: ProfileNotificationSettings,
    ): Flow<Response<ResponseMessage>?>

    /**
     * Overload that takes the settings as String keys mapped to Boolean values rather than as a
     * ProfileNotificationSettings object.
     */
    suspend fun updatePushNotification(id: String, data: Map<String, Boolean>): Flow<Response<ResponseMessage>?>
}
