/*
 * Collects device-list responses from a flow for the history view model: a usable body goes to
 * successResultDevices, a parsable error body becomes an error snackbar, and a null response is
 * dropped.
 */
package co.welralio.app.ui.screen.base.history

import android.util.Log
import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class HistoryScreenViewModelGetDevicesClosure1x1 (private val viewModel: HistoryScreenViewModel): FlowCollector<Response<ListDevicesModel>?>
{
    override suspend fun emit(value: Response<ListDevicesModel>?) {
        if (value != null) {
            // A 201, or a 200 without a body, lands in the else branch and shows nothing, since
            // successful responses carry no error body.
            if(value.isSuccessful && value.code() == 200 && value.body() != null){
                Log.i("ResponseSingleDevices", value.code().toString())
                viewModel.successResultDevices(value.body()!!)
            }else {
                val errorBody = value.errorBody()
                if (errorBody != null) {
                    // string() consumes the stream, so the body can be read only once here.
                    val errorMessage = errorBody.string()
                    // Text that does not convert to a message shows no snackbar.
                    JsonConverter.jsonStringConvertToResponseMessage(errorMessage)
                        ?.let { viewModel.showSnackBar(it.message, "err") }
                }
            }
        }
    }

}
