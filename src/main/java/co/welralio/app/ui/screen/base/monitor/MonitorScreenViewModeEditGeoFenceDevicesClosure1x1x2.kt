/*
 * Reports only failed geofence-device edits, as a snackbar showing the status code as text
 * together with a message. A successful 200 with a body produces no call at all. On failure the
 * message is the one parsed from the error body, or the localized connection-error text if nothing
 * was parsed.
 */
package co.welralio.app.ui.screen.base.monitor

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeEditGeoFenceDevicesClosure1x1x2(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        value?.let {
            // This is the negation of the success test used by the sibling collectors, so a 200
            // with a body skips every branch.
            if (!value.isSuccessful || value.code() != 200 || value.body() == null) {
                val error = value.errorBody()?.string()
                val errorResponse = error?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                errorResponse?.let {
                    mode.showSnackBar(
                        value.code().toString(),
                        errorResponse.message
                    )
                } ?: run {
                    mode.showSnackBar(
                        value.code().toString(),
                        getString(mode.contextRef, R.string.server_connection_error)
                    )
                }
            }
        } ?: run {
            // A null response is shown with the code text "0" instead of a numeric -1.
            mode.showSnackBar(
                "0",
                getString(mode.contextRef, R.string.server_connection_error)
            )
        }
    }
}
