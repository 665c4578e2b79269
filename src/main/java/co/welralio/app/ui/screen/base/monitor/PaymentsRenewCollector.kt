/*
 * Handles a device-details response by starting payment for the device with its first listed
 * service type. It then hides the expiration dialog whatever the outcome.
 */
package co.welralio.app.ui.screen.base.monitor

import android.content.Context
import android.util.Log
import co.welralio.app.data.model.devices_detail.DevicesDetailsModel
import co.welralio.app.data.model.devices_list.ListDevices
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class PaymentsRenewCollector(private val mode: MonitorScreenViewMode, private val context: Context, private val device: ListDevices) : FlowCollector<Response<DevicesDetailsModel>?> {
    override suspend fun emit(response: Response<DevicesDetailsModel>?) {
        if (response != null && response.isSuccessful) {
            val result = response.body()?.result
            if (result != null) {
                // An empty service type list starts no payment, but the dialog is still closed.
                if (result.serviceTypes.isNotEmpty()) {
                    mode.callPayments(
                        context, device.id, result.serviceTypes.first()
                    )
                }
            }
        } else
            Log.i("____NETWORK_TAG", "2 ${device.deviceType} -> $response")
        // This line runs after every branch, including a failure or a null response, so the dialog
        // closes even when the request failed.
        mode._uiState.value.showExpirationTimeDialog.value = false
    }
}
