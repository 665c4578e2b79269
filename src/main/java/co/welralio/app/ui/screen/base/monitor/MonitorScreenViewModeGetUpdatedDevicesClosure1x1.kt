/*
 * Handles a device-list response by passing a 200 body to the view mode's
 * successResultUpdatedDevices. For other responses it only logs the error message when the error
 * body parses, and it ignores a null response.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeGetUpdatedDevicesClosure1x1(private val mode: MonitorScreenViewMode) : FlowCollector<Response<ListDevicesModel>?> {
    override suspend fun emit(response: Response<ListDevicesModel>?) {
        response?.let {
            // A non-200 success, such as 204, lands in the else branch with no error body, so
            // nothing is logged at all.
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                Log.i("ResponseDevices", response.code().toString())
                mode.successResultUpdatedDevices(response.body()!!)
            } else {
                val jsonString = response.errorBody()?.string()
                val errorBody = jsonString?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                errorBody?.let {
                    Log.i("____NETWORK_TAG", it.message)
                }
            }
        }
    }
}
