/*
 * Maps each nullable Retrofit response with a ResponseMessage onto one snackbar call on the
 * supplied UserActivityViewModel. Only a successful 200 with a body shows the server's own status
 * and message. Other responses show the status and message decoded from the error body, and when
 * nothing can be decoded, or the response itself is null, status "0" is shown with the localized
 * server-connection-error text.
 */
package co.welralio.app.ui.screen.base.profile.users

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class UserActivityViewModelSubUserTransferClosure1x1(private val model: UserActivityViewModel) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(response: Response<ResponseMessage>?) {
        response?.let {
            when {
                (it.isSuccessful && it.code() == 200 && it.body() != null) -> {
                    model.showSnackBar(
                        response.body()!!.status.toString(),
                        response.body()!!.message
                    )
                }
                else -> {
                    // This yields null when the response has no error body, which Retrofit
                    // guarantees for successful responses; string() can be read only once.
                    val apiError = it.errorBody()?.let { body ->
                        JsonConverter.jsonStringConvertToResponseMessage(body.string())
                    }

                    apiError?.let {
                        model.showSnackBar(
                            apiError.status.toString(),
                            apiError.message.toString()
                        )
                    } ?: kotlin.run {
                        // This uses the same "0" status and message as the null-response branch,
                        // so both failure kinds look identical to the user.
                        model.showSnackBar(
                            "0",
                            getString(model.contextRef, R.string.server_connection_error)
                        )
                    }
                }
            }

        } ?: kotlin.run {
            model.showSnackBar(
                "0",
                getString(model.contextRef, R.string.server_connection_error)
            )
        }
    }
}
