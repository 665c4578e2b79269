/*
 * Passes a profile response to the view mode's successResultProfile only when it is HTTP 200 with
 * a body. Null responses, errors and any other codes are dropped silently.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeGetUserProfileClosure1x1(private val mode: MonitorScreenViewMode) : FlowCollector<Response<ProfileModel>?> {
    override suspend fun emit(response: Response<ProfileModel>?) {
        response?.let {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                Log.i("ResponseUserProfile", response.code().toString())
                mode.successResultProfile(response.body()!!)
            }
        }
    }
}
