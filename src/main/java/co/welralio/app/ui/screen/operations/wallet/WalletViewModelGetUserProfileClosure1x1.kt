/*
 * Collects the profile response and passes the body of a 200 response to the view model's
 * successResultProfile. Null, failed or empty responses are ignored without any message.
 */
package co.welralio.app.ui.screen.operations.wallet

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class WalletViewModelGetUserProfileClosure1x1(private val model: WalletViewModel) :
    FlowCollector<Response<ProfileModel>?> {
    override suspend fun emit(value: Response<ProfileModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            model.successResultProfile(value.body()!!)
        }
    }
}
