/*
 * Handles the server reply to adding a group of devices and forwards a message with a status code
 * to the screen model's resultActionsGroupOfDevice. The server message is used on success or when
 * the error body parses, and a localized connection error is used otherwise.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeAddGroupOfDeviceClosure1x1(private val mode: MonitorScreenViewMode) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(response: Response<ResponseMessage>?) {
        if (response != null) {
            // Only a 200 with a non-null body counts as success. For example, a 204 reaches the
            // else branch, finds no error body, and reports the connection error with code 204.
            if (response.isSuccessful
                && response.code() == 200 && response.body() != null
            ) {
                Log.i("ResponseGroup", response.body()!!.message)
                mode.resultActionsGroupOfDevice(
                    response.body()!!.message, response.code()
                )

            } else {
                // string() consumes the error body, so it is read just once here. Parsing is
                // skipped when there is no error body.
                val message = if (response.errorBody() != null) JsonConverter.jsonStringConvertToResponseMessage(
                    response.errorBody()!!.string()
                ) else null
                if (message != null) {
                    mode.resultActionsGroupOfDevice(message.message, response.code())
                } else {
                    mode.resultActionsGroupOfDevice(
                        getString(mode.contextRef, co.welralio.app.R.string.server_connection_error),
                        response.code()
                    )
                }
            }
        } else {
            // A null reply has no status to report, so -1 is used.
            mode.resultActionsGroupOfDevice(
                getString(mode.contextRef, co.welralio.app.R.string.server_connection_error),
                -1
            )
        }
    }
}
