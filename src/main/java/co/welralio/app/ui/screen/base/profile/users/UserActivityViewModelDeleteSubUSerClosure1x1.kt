/*
 * Turns the delete-sub-user response into a snackbar on the view model. A usable 200 response
 * shows the body's status and message. An error body that parses shows its own status and message.
 * A null response, or an error body that is missing or unreadable, falls back to status "0" with
 * the connection-error text. Unlike the add handler, success here triggers no list refresh or form
 * reset.
 */
package co.welralio.app.ui.screen.base.profile.users

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserActivityViewModelDeleteSubUSerClosure1x1<T> constructor(private val viewModel: UserActivityViewModel) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {

                viewModel.showSnackBar(value.body()!!.status.toString(), value.body()!!.message)

            } else {
                val string: String? = value.errorBody()?.string()
                val response = string?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                if (response != null) {
                    viewModel.showSnackBar(response.status.toString(), response.message.toString())
                } else {
                    viewModel.showSnackBar("0", getString(viewModel.contextRef,R.string.server_connection_error))
                }
            }

        } else {
            viewModel.showSnackBar("0", getString(viewModel.contextRef,R.string.server_connection_error))
        }
    }
}
