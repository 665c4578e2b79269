package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesOptionViewModelGetUserProfileClosure1x1(private val viewModel: DevicesOptionViewModel) :
    FlowCollector<Response<ProfileModel>?> {
    override suspend fun emit(value: Response<ProfileModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            viewModel.successResultProfile(value.body()!!)
        }
    }
}
