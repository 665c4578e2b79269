/*
 * Takes each user-profile response, logs the code and passes a 200 body with content to
 * viewModel.successResultProfile. For a failed response the error body is read and converted, but
 * nothing reaches the view model. A null response does nothing.
 */
package co.welralio.app.ui.screen.base.history

import android.util.Log
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class HistoryScreenViewModelGetUserProfileClosure1x1 (private val viewModel: HistoryScreenViewModel): FlowCollector<Response<ProfileModel>?>
{
    override suspend fun emit(value: Response<ProfileModel>?) {
        if (value != null) {
            // For a success, the code is logged before the body is handed over, for example "200"
            // under the tag ResponseUserProfile.
            if(value.isSuccessful && value.code() == 200 && value.body() != null){
                Log.i("ResponseUserProfile", value.code().toString())
                viewModel.successResultProfile(value.body()!!)
            }else {
                val errorBody = value.errorBody()
                if (errorBody != null) {
                    val errorMessage = errorBody.string()
                    // The parsed error is not used further
                    JsonConverter.jsonStringConvertToResponseMessage(errorMessage)
                }
            }
        }
    }

}
