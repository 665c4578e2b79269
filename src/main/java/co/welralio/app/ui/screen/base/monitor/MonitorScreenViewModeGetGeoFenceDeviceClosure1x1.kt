/*
 * On a successful geofence-device fetch, stores the returned list in the screen's UI state and
 * then opens the bottom sheet with the key "selectFence". Failures show a snackbar with the status
 * code as text, together with either the parsed error message or the localized connection-error
 * text. A null response shows code "0".
 */
package co.welralio.app.ui.screen.base.monitor

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.geofence.GeoFenceModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

internal class MonitorScreenViewModeGetGeoFenceDeviceClosure1x1(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<GeoFenceModel>?> {
    override suspend fun emit(value: Response<GeoFenceModel>?) {
        value?.let {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                // update applies copy atomically to the current state, so other fields written
                // concurrently are not lost.
                mode._uiState.update {
                    it.copy(
                        listGeoFenceDevice = value.body()!!.result
                    )
                }
                // The sheet is toggled only after the state update, so the list is already stored
                // when the sheet changes.
                mode.toggleModalBottomSheet("selectFence")
            } else {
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
            // No response is shown as code "0", with no state change and no sheet.
            mode.showSnackBar(
                "0",
                getString(mode.contextRef, R.string.server_connection_error)
            )
        }

    }
}
