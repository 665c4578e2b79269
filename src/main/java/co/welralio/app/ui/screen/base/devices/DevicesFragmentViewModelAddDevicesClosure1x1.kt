/*
 * Collects the server's reply to an add-device request and turns it into a device list refresh and
 * a snackbar on the view model. A null response, a failed reply, or an error body that cannot be
 * parsed falls back to status "0" with the localized connection-error text.
 */
package co.welralio.app.ui.screen.base.devices

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesFragmentViewModelAddDevicesClosure1x1(private val viewModel: DevicesFragmentViewModel) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null) {
            Log.i("AddDevices", value.code().toString())
            Log.i("AddDevices", value.body().toString())
            // All three checks must pass: for example, a 201 reply is successful but not 200, so
            // it takes the error branch, has no error body and ends on the connection-error
            // message.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                viewModel.refreshList()
                viewModel.showSnackBar("${value.body()!!.status}", value.body()!!.message)
            } else {
                val response = value.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                if (response != null) {
                    viewModel.showSnackBar("${response.status}", response.message)
                } else {
                    viewModel.showSnackBar("0", getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            viewModel.showSnackBar("0", getString(viewModel.contextRef, R.string.server_connection_error))
            Log.i("AddDevices", getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }
}
