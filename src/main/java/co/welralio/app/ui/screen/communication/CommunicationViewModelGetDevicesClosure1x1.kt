/*
 * Collects a device-list response and passes a successful body to the view model's
 * successResultDevices. A null response is ignored.
 */
package co.welralio.app.ui.screen.communication

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CommunicationViewModelGetDevicesClosure1x1(private val model: CommunicationViewModel) :
    FlowCollector<Response<ListDevicesModel>?> {

    override suspend fun emit(value: Response<ListDevicesModel>?) {
        // Success needs all three checks: a 2xx response, exactly code 200, and a non-null body.
        value?.let { response ->
            if (response.isSuccessful &&
                response.code() == 200 &&
                response.body() != null
            ) {
                Log.i("ResponseSingleDevices" , response.code().toString())
                // The condition has already checked body() for null, so this assertion holds.
                model.successResultDevices(response.body()!!)
            } else {
                val errorMessage = response.errorBody()?.string()?.let { json ->
                    JsonConverter.jsonStringConvertToResponseMessage(json)
                }
            }
        }
    }

}
