/*
 * Collects the user-profile response from a flow. An exact 200 with a body sets loginApiStatus to
 * Success and passes the ProfileModel to successResultProfile. A server error goes to errorResult,
 * and a null emission goes to connectionErrorHandle.
 */
package co.welralio.app.ui.screen.auth

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AuthActivityViewModelRequestUserDataClosure1x1(
        private val viewModel: AuthActivityViewModel
): FlowCollector<Response<ProfileModel>?> {

    override suspend fun emit(value: Response<ProfileModel>?) {

        if (value != null) {
        if (value.isSuccessful && value.code() == 200 && value.body() != null) {

            viewModel.loginApiStatus = LoginApiStatus.Success
            viewModel.successResultProfile(value.body()!!)
        } else {

            // Parse the error body into a ResponseMessage when present
            val errorBody = if (value.errorBody() != null) {
                // string() reads the error stream, so the body is parsed once here and the result
                // is reused below.
                JsonConverter.jsonStringConvertToResponseMessage(value.errorBody()!!.string())
            } else null

            if (errorBody != null) {
                viewModel.loginApiStatus = LoginApiStatus.Error(errorBody.message)
                viewModel.errorResult(errorBody)
            } else {
                // This is the fallback when no error JSON exists, for example a 201 reply with no
                // body. loginApiStatus is left as it was.
                viewModel.errorResult(
                    ResponseMessage(
                        getString(
                            viewModel.contextRef,
                            R.string.server_connection_error
                        ), 0
                    )
                )
            }
        }
    } else {
        viewModel.connectionErrorHandle()
    }
    }
}
