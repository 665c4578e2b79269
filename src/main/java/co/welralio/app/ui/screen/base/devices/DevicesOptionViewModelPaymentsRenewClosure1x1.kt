/*
 * Handles a device-details response by starting a payment for the device when the response
 * succeeds and has a non-null result with at least one service type.
 */
package co.welralio.app.ui.screen.base.devices

import android.content.Context
import android.util.Log
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesOptionViewModelPaymentsRenewClosure1x1(
    private val viewModel: DevicesOptionViewModel, private val context: Context,
    private val device: DevicesData
) : FlowCollector<Response<DevicesDetailsModel>?> {

    override suspend fun emit(value: Response<DevicesDetailsModel>?) {
        if (value != null && value.isSuccessful) {
            val body = value.body()?.result
            if (body != null) {
                // Pays for the service type the user chose
                val chosen = AppListDevices.serviceTypePersianTranslate(context)
                    .filter { it.value == viewModel._uiState.value.devicesServiceName.value }.keys.firstOrNull()
                // The chosen name is the key of the translation entry whose value equals the
                // displayed service name. If no serviceType has that name, or no key was found,
                // the first service type is paid for.
                if (body.serviceTypes.isNotEmpty()) viewModel.callPayments(
                    context,
                    device.id,
                    body.serviceTypes.firstOrNull { it.name == chosen } ?: body.serviceTypes.first()
                )
            }
        } else {
            // Null and unsuccessful responses are only logged, and the user sees no message.
            Log.i("____NETWORK_TAG", "2 ${device.deviceType} -> $value")
        }
    }
}
