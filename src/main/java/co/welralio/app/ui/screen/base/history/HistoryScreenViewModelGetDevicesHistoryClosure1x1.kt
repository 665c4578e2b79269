/*
 * Turns each device-history response into a call to viewModel.resultDeviceHistory followed by an
 * update of historyApiStatus, always in that order. It maps three outcomes: a 200 with a body, an
 * error body the converter can parse, and everything else. Everything else includes a null
 * response and becomes the localized server connection error with status 0.
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.history.DevicesHistoryModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * isUpdated is passed unchanged to every resultDeviceHistory call.
 */
internal class HistoryScreenViewModelGetDevicesHistoryClosure1x1 (private val viewModel: HistoryScreenViewModel, private val isUpdated: Boolean): FlowCollector<Response<DevicesHistoryModel>?>
{
    override suspend fun emit(value: Response<DevicesHistoryModel>?) {
        if (value != null) {
            if(value.isSuccessful && value.code() == 200 && value.body() != null){
                viewModel.resultDeviceHistory(value.body()!!, "ok", value.code(), isUpdated)
                // A body whose result is null, or whose coordinates are null or empty, sets
                // EmptyList even though the body was already delivered above.
                if (value.body()!!.result != null && !value.body()!!.result!!.coordinates.isNullOrEmpty()) {
                    viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi("ok")
                }else
                    viewModel.historyApiStatus = HistoryApiStatus.EmptyList
            }else {
                val errorBody = value.errorBody()
                // A missing errorBody or a null result from the converter both lead to the generic
                // connection-error branch below.
                val errorMessage = if (errorBody != null) JsonConverter.jsonStringConvertToResponseMessage(errorBody.string()) else null
                if (errorMessage != null) {
                    viewModel.resultDeviceHistory(null, errorMessage.message, errorMessage.status, isUpdated)
                    // A parsed server error is reported through SuccessGroupOfDeviceApi with the
                    // server's message, so only unparsed or missing responses reach
                    // ErrorGroupOfDeviceApi.
                    viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi(errorMessage.message)
                } else {
                    viewModel.resultDeviceHistory(null, getString(viewModel.contextRef, R.string.server_connection_error), 0, isUpdated)
                    viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            viewModel.resultDeviceHistory(
                null,
                getString(viewModel.contextRef, R.string.server_connection_error),
                0,
                isUpdated
            )
            viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(
                getString(
                    viewModel.contextRef,
                    R.string.server_connection_error
                )
            )
        }
    }

}
