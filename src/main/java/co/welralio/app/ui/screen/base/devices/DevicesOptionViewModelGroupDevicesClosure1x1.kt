package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.group.GroupDevicesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesOptionViewModelGroupDevicesClosure1x1(private val viewModel: DevicesOptionViewModel) :
    FlowCollector<Response<GroupDevicesModel>?> {
    override suspend fun emit(value: Response<GroupDevicesModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            viewModel.successResultDevices(value.body()!!)
        }
    }
}
