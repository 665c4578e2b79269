/*
 * Handles the notification-settings update response through snack bars. Success shows the body's
 * status and message. A failed response sets an error status and shows its parsed message tagged
 * "err", or the connection error text when the error body yields nothing.
 */
package co.welralio.app.ui.screen.base.profile

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentViewModelSubmitUpdateNotificationsClosure1x1(
    private val viewModel: ProfileFragmentViewModel
) : FlowCollector<Response<ResponseMessage>?> {

    override suspend fun emit(response: Response<ResponseMessage>?) {
        Log.i("ASDKHASCKXCSADSADCXZ", "Notifications_REQ")
        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                viewModel.showSnackBar(response.body()!!.status.toString(),
                    response.body()!!.message)
            } else{
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }?.let {
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(it.message))
                    // The snack bar gets the literal "err" instead of the server status, unlike
                    // the success path, which passes the body's status.
                    viewModel.showSnackBar("err", it.message)
                } ?: viewModel.setProfileApiStatus(
                    ProfileApiStatus.Error(
                        viewModel.contextRef.getString(
                            R.string.server_connection_error
                        )
                    )
                )
                .also {
                    viewModel.showSnackBar("err",viewModel.contextRef.getString(R.string.server_connection_error))

                }
            }
        }else{
            // A null response only shows the snack bar and leaves the profile API status
            // unchanged, unlike the failed-response branch.
            viewModel.showSnackBar("err",viewModel.contextRef.getString(R.string.server_connection_error))
        }
    }
}
