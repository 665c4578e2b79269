/*
 * Handles the response to an email-update verification. On success it reports the server's status
 * and message and then calls clearUpdate on the view model. On failure it reports either the
 * parsed server error or, with status "-1", the localized connection error.
 */
package co.welralio.app.ui.screen.base.profile

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class ProfileFragmentViewModelVerifyUpdateEmailClosure1x1(private val viewModel:ProfileFragmentViewModel) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null) {
            if (value.isSuccessful && (value.code() == 200) && value.body() != null){
                viewModel.setProfileApiStatus(ProfileApiStatus.Success)
                viewModel.resultUpdateProfile(value.body()!!.status.toString(), value.body()!!.message)
                // clearUpdate runs only on success, after the result is reported. A failed
                // verification leaves the pending update state as it was.
                viewModel.clearUpdate()
            } else {
                // This is null when the error body is missing or does not convert, and that
                // selects the generic message below.
                val errorMessage =
                    value.errorBody()?.string()?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                if (errorMessage != null){
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(message = errorMessage.message))
                    viewModel.resultUpdateProfile(errorMessage.status.toString(), errorMessage.message)
                } else {
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(message = viewModel.contextRef.getString(
                        R.string.server_connection_error)))
                    viewModel.resultUpdateProfile("-1", viewModel.contextRef.getString(R.string.server_connection_error))
               }
            }
        } else {
            // A null response is reported as a connection error, and clearUpdate is not called.
            viewModel.setProfileApiStatus(ProfileApiStatus.Error(message = viewModel.contextRef.getString(R.string.server_connection_error)))
            viewModel.resultUpdateProfile("-1", viewModel.contextRef.getString(R.string.server_connection_error))
        }
    }
}
