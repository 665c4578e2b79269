/*
 * Handles the response to a phone-number update request. Each outcome sets the profile API status
 * and passes a status and message to resultUpdateProfile, and only success also switches the
 * screen to "sms" with the captured mobile number. Failed responses use the parsed error body,
 * while absent or unconvertible bodies and null responses use status "-1" with the server
 * connection error text.
 */
package co.welralio.app.ui.screen.base.profile

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentViewModelRequestUpdatePhoneNumberClosure1x1(
    private val viewModel: ProfileFragmentViewModel,
    private val mobile: String
) : FlowCollector<Response<ResponseMessage>?> {

    override suspend fun emit(response: Response<ResponseMessage>?) {
        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                viewModel.setProfileApiStatus(ProfileApiStatus.Success)
                viewModel.resultUpdateProfile(
                    response.body()!!.status.toString(),
                    response.body()!!.message
                )

                // This is called after the success status and result are set, and it passes the
                // mobile number given to the constructor.
                viewModel.changeScreen("sms", mobile)
            } else {
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }?.let {
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(it.message))
                    viewModel.resultUpdateProfile(it.status.toString(), it.message)
                } ?: viewModel.setProfileApiStatus(
                    ProfileApiStatus.Error(
                        viewModel.contextRef.getString(
                            R.string.server_connection_error
                        )
                    )
                )
                .also {
                    // The also binds only to the fallback setProfileApiStatus, so this "-1" result
                    // is sent only when the error body gave no message.
                    viewModel.resultUpdateProfile("-1", viewModel.contextRef.getString(R.string.server_connection_error))
                }
            }
        } else {
            viewModel.setProfileApiStatus(
                ProfileApiStatus.Error(
                    viewModel.contextRef.getString(
                        R.string.server_connection_error
                    )
                )
            )
                .also {
                    viewModel.resultUpdateProfile("-1", viewModel.contextRef.getString(R.string.server_connection_error))
                }
        }
    }
}
