package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.subuser.SubUserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

internal class DevicesOptionViewModelGetSubUserClosure1x1(private val viewModel: DevicesOptionViewModel) :
    FlowCollector<Response<SubUserModel>?> {
    override suspend fun emit(value: Response<SubUserModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            viewModel._uiState.update { it.copy(listSubUserResult = value.body()!!.result.toMutableList()) }
        }
    }
}
