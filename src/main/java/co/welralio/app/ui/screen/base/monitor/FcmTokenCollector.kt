/*
 * Handles the server's reply to an FCM token upload, storing the token in the preference store
 * only when the HTTP response and the body's own status both report 200. Failures are only logged,
 * with separate messages for a parsed error body, a missing or unparsed one, and a null response.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class FcmTokenCollector(private val mode: MonitorScreenViewMode, private val token: String) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(response: Response<ResponseMessage>?) {
        if (response != null) {
            // All three checks must hold. A successful response with an empty body falls to the
            // else branch, where Retrofit's errorBody() is null, so it logs Error 1.
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                // Persist the token locally only once the server has accepted it
                if (response.body()!!.status == 200) {
                    mode.dataStore.setStringPreferences(DataStoreController.SHAREDPREF_KEY_FCM_TOKEN, token)
                }
                Log.d("updateFcmToken", "Update Server Side: ${response.body()?.status}")
            } else {
                // string() consumes the error stream, so it can be read only once for each
                // response.
                val jsonString = response.errorBody()?.string()
                val errorBody = jsonString?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                errorBody?.let {
                    Log.d("updateFcmToken", "Update Server Side: ${errorBody.status}")
                } ?: kotlin.run {
                    Log.d("updateFcmToken", "Update Server Side: Error 1")
                }
            }
        } else {
            Log.d("updateFcmToken", "Update Server Side: Error 2")
        }
    }
}
