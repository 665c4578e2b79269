/*
 * Collects a profile response and passes a successful 200 body to successResultProfile. Afterwards
 * it cancels the view model's profile job, whatever the outcome, including a null response.
 */
package co.welralio.app.ui.screen.communication

import android.util.Log
import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CommunicationViewModelGetUserProfileClosure1x2(private val model: CommunicationViewModel) :
    FlowCollector<Response<ProfileModel>?> {

    override suspend fun emit(value: Response<ProfileModel>?) {
        Log.i("ASDKHASCKXCSADSADCXZ" , "PROF_REQ")
        value?.let { response ->
            if (response.isSuccessful &&
                response.code() == 200 &&
                response.body() != null
            ) {
                model.successResultProfile(response.body()!!)
            } else {
                val errorMessage = response.errorBody()?.string()?.let { json ->
                    JsonConverter.jsonStringConvertToResponseMessage(json)
                }
            }
        }

        // This runs after both branches and after a null response. jobProfile is nullable, so
        // nothing happens when no job is stored.
        model.jobProfile?.cancel()
    }

}
