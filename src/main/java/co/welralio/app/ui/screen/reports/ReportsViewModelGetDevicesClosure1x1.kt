/*
 * Collects each nullable Retrofit response for the reports view model's device list, handing a
 * non-null 200 body to successResultDevices and turning any error body into an "err" snackbar;
 * null responses do nothing.
 */
package co.welralio.app.ui.screen.reports

import android.util.Log

import co.welralio.app.data.model.devices_list.ListDevicesModel
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class ReportsViewModelGetDevicesClosure1x1(private val viewModel: ReportsViewModel) :
    FlowCollector<Response<ListDevicesModel>?> {
    override suspend fun emit(value: Response<ListDevicesModel>?) {
        if (value != null) {
            // Other 2xx codes or a null body fall through to the error branch.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i(
                    "ResponseSingleDevices",
                    value.code().toString()
                )
                viewModel.successResultDevices(value.body()!!)
            } else {
                val error = value.errorBody()
                if (error != null) {
                    // No snackbar is shown when the converter yields null.
                    JsonConverter.jsonStringConvertToResponseMessage(error.string())
                        ?.let { viewModel.showSnackBar("err", it.message) }
                }
            }
        }
    }
}
