/*
 * Passes the device list to mode.successResultDevices, but only when the response is a 200 with a
 * body.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeGetDevicesClosure1x1(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<ListDevicesModel>?> {
    override suspend fun emit(value: Response<ListDevicesModel>?) {
        value?.let {
            // Any other code, and a null response, is dropped with no callback and no log.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("ResponseSingleDevices", value.code().toString())
                mode.successResultDevices(value.body()!!)
            }
        }
    }
}
