/*
 * Handles each reverse-geolocation response by calling viewModel.resultMapReverseGeoLocation and
 * then setting historyApiStatus. A 200 with a body passes the address, "ok" and the status code. A
 * parseable error body passes its message and status. A missing error body, an unparsed one or a
 * null response passes the localized server connection error with status 0.
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * type reaches the view model only with a successful result.
 */
internal class HistoryScreenViewModelGetMapReverseGeoLocationClosure2 (private val viewModel: HistoryScreenViewModel, private val type: String): FlowCollector<Response<AddressModel>?>
{
    override suspend fun emit(value: Response<AddressModel>?) {
        if (value != null) {
            if(value.isSuccessful && value.code() == 200 && value.body() != null){
                viewModel.resultMapReverseGeoLocation(value.body()!!, "ok", value.code(),
                    type
                )
                viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi("ok")
            }else {
                val errorBody = value.errorBody()
                val errorMessage = if (errorBody != null) JsonConverter.jsonStringConvertToResponseMessage(errorBody.string()) else null
                if (errorMessage != null) {
                    // Every failure path passes null for the type, so a failed lookup carries no
                    // type to the receiver.
                    viewModel.resultMapReverseGeoLocation(null, errorMessage.message, errorMessage.status, null)
                    viewModel.historyApiStatus = HistoryApiStatus.SuccessGroupOfDeviceApi(errorMessage.message)
                } else {
                    viewModel.resultMapReverseGeoLocation(null, getString(viewModel.contextRef, R.string.server_connection_error), 0, null)
                    viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        }else{
            // A null response is handled like an unreadable error, with status 0 and
            // ErrorGroupOfDeviceApi.
            viewModel.resultMapReverseGeoLocation(null, getString(viewModel.contextRef, R.string.server_connection_error), 0, null)
            viewModel.historyApiStatus = HistoryApiStatus.ErrorGroupOfDeviceApi(getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }
}
