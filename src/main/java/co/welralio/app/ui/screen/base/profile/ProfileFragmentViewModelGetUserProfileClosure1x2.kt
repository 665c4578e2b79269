/*
 * Handles the user-profile response. A successful 200 response with a body is handed to
 * successResultProfile, while an error body is parsed but the result is discarded, and a null
 * response is ignored.
 */
package co.welralio.app.ui.screen.base.profile

import android.util.Log
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentViewModelGetUserProfileClosure1x2(
    private val viewModel: ProfileFragmentViewModel
) : FlowCollector<Response<ProfileModel>?> {

    override suspend fun emit(response: Response<ProfileModel>?) {
        Log.i("ASDKHASCKXCSADSADCXZ", "PROF_REQ")
        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                viewModel.successResultProfile(response.body()!!)
            } else{
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
            }
        }
        // This runs after either branch, including a null response, so the profile request job is
        // cancelled once this response is handled.
        viewModel.profileRequestJob?.cancel()

    }
}
