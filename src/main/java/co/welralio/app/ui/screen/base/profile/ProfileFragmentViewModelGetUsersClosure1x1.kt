/*
 * Stores the user list from the users request in the UI state, or reports a failed or null
 * response through the profile API status.
 */
package co.welralio.app.ui.screen.base.profile

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProfileFragmentViewModelGetUsersClosure1x1(
    private val viewModel: ProfileFragmentViewModel
) : FlowCollector<Response<ResponseModel<UsersData>>?> {

    override suspend fun emit(response: Response<ResponseModel<UsersData>>?) {
        Log.i("ASDKHASCKXCSADSADCXZ", "USER_REQ")

        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                // The list is a mutable copy of result.data; if result or data is null, listUsers
                // is set to null rather than kept.
                viewModel._uiState.update {
                    it.copy(
                        listUsers = response.body()?.result?.data?.toMutableList()
                    )
                }
            }else{
                // The parsed error message becomes the error status. When the chain yields null,
                // as for an absent or unconvertible error body, the server connection error text
                // is used instead.
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }?.let {
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(it.message))
                } ?: viewModel.setProfileApiStatus(ProfileApiStatus.Error(viewModel.contextRef.getString(R.string.server_connection_error)))
            }
        }else{
            // A null response is treated like an unreadable error and reports the connection error
            // text.
            viewModel.setProfileApiStatus(
                ProfileApiStatus.Error(
                    viewModel.contextRef.getString(
                        R.string.server_connection_error
                    )
                )
            )
        }
    }
}
