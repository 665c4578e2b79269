/*
 * Collects the response to a notification-settings update and reports the outcome through the view
 * model's snackbar. A 200 with a body shows the returned status and message. An error body that
 * converts to a message sets profileApiStatus to an error and shows that message. Any other
 * failure uses the localized server connection error. A null response only shows the
 * connection-error snackbar and leaves profileApiStatus unchanged.
 */
package co.welralio.app.ui.screen.communication

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CommunicationViewModelSubmitUpdateNotificationsClosure1x1(private val model: CommunicationViewModel) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        Log.i("ASDKHASCKXCSADSADCXZ" , "Notifications_REQ")
        // The trailing elvis operator covers a null response.
        value?.let { response ->
            if (response.isSuccessful &&
                response.code() == 200 &&
                response.body() != null
            ) {
                model.showSnackBar(response.body()!!.status.toString() , response.body()!!.message)
            } else {
                // The raw error body is read as a string and converted to a ResponseMessage. A
                // missing error body leaves errorMessage null.
                val errorMessage = response.errorBody()?.string()?.let { json ->
                    JsonConverter.jsonStringConvertToResponseMessage(json)
                }
                // Both branches set the error status before showing the snackbar. Each passes
                // "err" as the status label instead of a server status.
                if (errorMessage != null) {
                    model.profileApiStatus = ProfileApiStatus.Error(errorMessage.message)
                    model.showSnackBar("err" , errorMessage.message)
                } else {
                    model.profileApiStatus = ProfileApiStatus.Error(getString(model.contextRef,R.string.server_connection_error))
                    model.showSnackBar("err" , getString(model.contextRef,R.string.server_connection_error))
                }
            }
        } ?: model.showSnackBar("err" , getString(model.contextRef,R.string.server_connection_error))
    }

}
