/*
 * Collects in-app live-location responses and hands a successful body to the view model; a failure
 * changes no state.
 */
package co.welralio.app.ui.screen.base.devices.live

import co.welralio.app.data.model.live_location.LiveLocationModel
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class LiveLocationViewModelInAppLiveLocationClosure1x1(
    private val viewModel: LiveLocationViewModel,
) : FlowCollector<Response<LiveLocationModel>?> {

    override suspend fun emit(value: Response<LiveLocationModel>?) {
        // A null emission is ignored.
        val response = value ?: return
        // This needs exactly code 200, so other 2xx codes or a missing body count as failures.
        if (response.isSuccessful && response.code() == 200 && response.body() != null)
            viewModel.successLiveLocationRequest(response.body()!!)
        else if (response.errorBody() != null) {
            // The parsed error message is not used further.
            JsonConverter.jsonStringConvertToResponseMessage(response.errorBody()!!.string())
        }
    }


}
