/*
 * Reports the result of a request to DevicesOptionViewModel as a snackbar and changes nothing
 * else. A 200 with a body shows its message and the HTTP code. Any other response shows its code
 * with the parsed error message or the server_connection_error text. A null response shows code
 * "0".
 */
package co.welralio.app.ui.screen.base.devices

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesOptionViewModelChangeGroupDeviceClosure1x1(
    private val viewModel: DevicesOptionViewModel
) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null) {
            // Unlike the add and delete collectors, success neither refreshes the list nor closes
            // the bottom sheet.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {

                viewModel.showSnackBar(
                    value.code().toString(), value.body()!!.message
                )
            } else {
                // When there is no error body or it cannot be converted, the else branch below
                // supplies the generic connection-error string.
                val responseMessage = value.errorBody()
                    ?.let { JsonConverter.jsonStringConvertToResponseMessage(it.string()) }
                if (responseMessage != null) {
                    viewModel.showSnackBar(
                        value.code().toString(), responseMessage.message
                    )
                } else {
                    viewModel.showSnackBar(
                        value.code().toString(),
                        getString(viewModel.contextRef, R.string.server_connection_error)
                    )
                }
            }
        } else {
            viewModel.showSnackBar(
                "0", getString(viewModel.contextRef, R.string.server_connection_error)
            )
        }
    }
}
