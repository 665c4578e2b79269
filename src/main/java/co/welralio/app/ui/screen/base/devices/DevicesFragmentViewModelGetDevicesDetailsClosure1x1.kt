/*
 * Applies a device-details reply to the view model's UI state. The serial flag is written to its
 * own holder first, then the service type list and an id-to-name map are set in one state update.
 * Failed replies leave the state unchanged.
 */
package co.welralio.app.ui.screen.base.devices

import android.util.Log
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

internal class DevicesFragmentViewModelGetDevicesDetailsClosure1x1(private val viewModel: DevicesFragmentViewModel) : FlowCollector<Response<DevicesDetailsModel>?> {
    override suspend fun emit(value: Response<DevicesDetailsModel>?) {
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                // A missing result or serial counts as false.
                viewModel._uiState.value.devicesHaveSerial.value = value.body()!!.result?.serial ?: false
                // Each id maps to its name's translation. A null name is looked up as "", and a
                // name missing from the table shows as the text "null".
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        listDevicesServiceType = value.body()!!.result?.serviceTypes ?: ArrayList(),
                        listDetailDevicesServiceType = value.body()!!.result?.serviceTypes?.associate { "${it.id}" to "${AppListDevices.serviceTypePersianTranslate(viewModel.contextRef.get()!!)[it.name ?: ""]}" }?.toMutableMap() ?: mutableMapOf()
                    )
                }

            }
        } else {
            Log.i("SDJHASDSADSDJHASDSAD", "2")
        }

    }
}
