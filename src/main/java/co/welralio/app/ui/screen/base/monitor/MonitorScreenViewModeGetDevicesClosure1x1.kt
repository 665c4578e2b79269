/*
 * Forwards device-list HTTP responses collected from a flow to the view model. A 200 reply with a
 * body goes to successResultDevices, other replies have their error body parsed into a snackbar
 * message, and a null response is ignored.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeGetDevicesClosure1x1(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<ListDevicesModel>?> {
    override suspend fun emit(value: Response<ListDevicesModel>?) {
        value?.let {
            // A 201 passes isSuccessful but fails the 200 check, so it takes the else path and
            // shows nothing.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("ResponseSingleDevices", value.code().toString())
                mode.successResultDevices(value.body()!!)
            } else {
                // No snackbar appears if the error body is absent or the converter yields null.
                value.errorBody()?.string()?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                    ?.let { mode.showSnackBar("err", it.message) }
            }
        }
    }
}
