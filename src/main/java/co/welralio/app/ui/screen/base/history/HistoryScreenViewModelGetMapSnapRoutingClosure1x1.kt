/*
 * Routes each snap-routing response to viewModel.resultGetMapSnapRouting, then sets
 * historyApiStatus. It splits the cases three ways: a 200 with a body, a parsed error body, and
 * any remaining case, including a null response.
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.history.routing.RoutingModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class HistoryScreenViewModelGetMapSnapRoutingClosure1x1 (private val viewModel: HistoryScreenViewModel): FlowCollector<Response<RoutingModel>?>
{
    override suspend fun emit(value: Response<RoutingModel>?) {
        if (value != null) {
            // A 2xx code other than 200, or a 200 with a null body, is treated as an error and
            // goes to error-body parsing.
            if(value.isSuccessful && value.code() == 200 && value.body() != null){
                viewModel.resultGetMapSnapRouting(value.body()!!, "ok", value.code())
                viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi("ok")
            }else {
                val errorBody = value.errorBody()
                val errorMessage = if (errorBody != null) JsonConverter.jsonStringConvertToResponseMessage(errorBody.string()) else null
                if (errorMessage != null) {
                    // The status passed here comes from the parsed error message, not from the
                    // HTTP response code.
                    viewModel.resultGetMapSnapRouting(null, errorMessage.message, errorMessage.status)
                    viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi(errorMessage.message)
                } else {
                    viewModel.resultGetMapSnapRouting(null, getString(viewModel.contextRef, R.string.server_connection_error), 0)
                    viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        }else{
            // Status 0 marks a case with no response or no readable server message.
            viewModel.resultGetMapSnapRouting(null, getString(viewModel.contextRef, R.string.server_connection_error), 0)
            viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }

}
