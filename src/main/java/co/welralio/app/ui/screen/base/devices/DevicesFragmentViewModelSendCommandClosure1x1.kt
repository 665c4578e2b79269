/*
 * Handles the reply to a device command. A success shows the server's message, and a parsed error
 * reply either falls back to SMS or shows its message. Each snackbar here uses the HTTP status
 * code as its status, except a null response, which uses "0".
 */
package co.welralio.app.ui.screen.base.devices

import android.content.Context
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.utils.intent.IntentController
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesFragmentViewModelSendCommandClosure1x1(private val viewModel: DevicesFragmentViewModel,
                           private val typeCommand: String,
                           private val type: String,
                           private val context: Context,
                           private val devicesData: DevicesData) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                viewModel.showSnackBar("${value.code()}", value.body()!!.message)
            } else {
                val response = value.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                if (response != null) {
                    // Only the restore command on GT06 devices gets this fallback, and only when
                    // the error body parsed. It passes the device's mobile number and a fixed
                    // relay text to IntentController.intentToSms and shows no snackbar. A null
                    // mobile becomes the text "null".
                    if (typeCommand == "remoteControlRestoreFuelAndPower" && type == "GT06") {
                        IntentController.intentToSms(
                            context = context,
                            mobileNumber = "${devicesData.mobile}",
                            smsBody = "RELAY,0#"
                        )
                    } else {
                        viewModel.showSnackBar("${value.code()}", response.message)
                    }
                } else {
                    viewModel.showSnackBar(
                        "${value.code()}",
                        getString(viewModel.contextRef, R.string.server_connection_error)
                    )
                }
            }
        } else {
            viewModel.showSnackBar("0", getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }
}
