/*
 * Collects shared live-location responses. A 200 response with a body goes to
 * successLiveLocationRequest, and every other outcome is only logged.
 */
package co.welralio.app.ui.screen.base.devices.live

import android.util.Log

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class LiveLocationViewModelSharedLiveLocationClosure1x1(
    private val viewModel: LiveLocationViewModel,
) : FlowCollector<Response<LiveLocationModel>?> {

    override suspend fun emit(value: Response<LiveLocationModel>?) {
        val response = value
        if (response != null) {
            // This uses the same gate as the in-app collector: a 2xx code other than 200, or a
            // null body, goes to the error branch.
            if (response.isSuccessful && response.code() == 200 && response.body() != null)
                viewModel.successLiveLocationRequest(response.body()!!)
            else {
                val error = response.errorBody()
                // errorResponse stays null when the response has no error body.
                val errorResponse = error?.let { errorResponseBody ->
                    JsonConverter.jsonStringConvertToResponseMessage(errorResponseBody.string())
                }
                if (errorResponse != null) {
                    // The parsed message is logged when there is one, and "ER" otherwise.
                    Log.i("ASDKXZCUUSAD", "${errorResponse.message}")
                } else Log.i("ASDKXZCUUSAD", "ER")
            }
        } else {
            // A null emission logs "ERR" plus the localized server connection error, resolved
            // through the view model's contextRef.
            Log.i("ASDKXZCUUSAD", "ERR")
            Log.i(
                "AddDevices",
                getString(this@LiveLocationViewModelSharedLiveLocationClosure1x1.viewModel.contextRef, R.string.server_connection_error),
            )
        }
    }
}
