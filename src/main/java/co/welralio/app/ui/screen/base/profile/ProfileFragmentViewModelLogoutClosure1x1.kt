/*
 * Handles the logout response by showing a snack bar for any failure and then exiting the
 * application whatever the outcome. A successful 200 response with a body shows nothing.
 */
package co.welralio.app.ui.screen.base.profile

import android.content.Context
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentViewModelLogoutClosure1x1(
    private val viewModel: ProfileFragmentViewModel,
    private val context: Context
) : FlowCollector<Response<ResponseMessage>?> {

    override suspend fun emit(response: Response<ResponseMessage>?) {
        if (response != null) {
            // Failure means not successful, a code other than 200, or no body. The parsed error
            // status and message are shown, falling back to "-1" with the connection error text.
            if (!response.isSuccessful || response.code() != 200 || response.body() == null) {
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }?.let {
                    viewModel.showSnackBar(it.status.toString(),it.message)
                } ?: viewModel.showSnackBar("-1", viewModel.contextRef.getString(R.string.server_connection_error))
            }
        } else {
            viewModel.showSnackBar("-1", viewModel.contextRef.getString(R.string.server_connection_error))
        }
        // This sits outside both branches, so exitApplication runs even when the call failed or
        // the response was null.
        viewModel.exitApplication(context)
    }
}
