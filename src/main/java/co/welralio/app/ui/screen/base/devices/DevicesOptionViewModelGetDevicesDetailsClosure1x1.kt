package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

// Keeps the service types of the device type, and their titles by id
internal class DevicesOptionViewModelGetDevicesDetailsClosure1x1(private val viewModel: DevicesOptionViewModel) :
    FlowCollector<Response<DevicesDetailsModel>?> {
    override suspend fun emit(value: Response<DevicesDetailsModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            val result = value.body()!!.result
            viewModel._uiState.value.devicesHaveSerial.value = result?.serial ?: false
            val titles = AppListDevices.serviceTypePersianTranslate(viewModel.contextRef.get()!!)
            viewModel._uiState.update { currentState ->
                currentState.copy(
                    listDevicesServiceType = result?.serviceTypes ?: ArrayList(),
                    listDetailDevicesServiceType = result?.serviceTypes
                        ?.associate { "${it.id}" to (titles[it.name ?: ""] ?: it.name.orEmpty()) }
                        ?.toMutableMap() ?: mutableMapOf()
                )
            }
        }
    }
}
