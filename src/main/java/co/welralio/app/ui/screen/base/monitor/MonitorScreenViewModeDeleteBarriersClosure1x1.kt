/*
 * Turns each barrier-delete response from a flow into one call to mode.resultBarriersAction with a
 * message and a status code. A successful response passes the server's message. A failure passes
 * the message parsed from the error body, or the localized connection-error text if nothing was
 * parsed. A null response passes that text with code -1.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeDeleteBarriersClosure1x1(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        value?.let {
            // Success means exactly 200 with a non-null body, so any other 2xx code, such as 201,
            // takes the error branch.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("ResponseBarriers", value.body()!!.message)
                mode.resultBarriersAction(value.body()!!.message, value.code())
            } else {
                // string() consumes the error body, so it is read once here and the result is
                // reused below.
                val error = value.errorBody()?.string()
                val errorResponse = error?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                errorResponse?.let {
                    mode.resultBarriersAction(it.message, value.code())
                } ?: run {
                    mode.resultBarriersAction(
                        getString(mode.contextRef, R.string.server_connection_error),
                        value.code()
                    )
                }
            }
        } ?: run {
            mode.resultBarriersAction(
                getString(mode.contextRef, R.string.server_connection_error), -1
            )
        }
    }
}
