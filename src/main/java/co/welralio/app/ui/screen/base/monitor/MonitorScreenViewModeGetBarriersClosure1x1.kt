/*
 * Fetches barrier data and hands it to mode.resultGetBarrier as a model, a message and a status
 * code. On success the model goes with the literal message "ok". Every failure path passes a null
 * model, with either the parsed error message or the localized connection-error text. A null
 * response uses the code -1.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.map.BarriersModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeGetBarriersClosure1x1(private val mode: MonitorScreenViewMode) :
    FlowCollector<Response<BarriersModel>?> {
    override suspend fun emit(value: Response<BarriersModel>?) {
        value?.let {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("ResponseBarriers", value.code().toString())
                // The fixed message "ok" marks success; the barrier data is carried in the model
                // argument.
                mode.resultGetBarrier(value.body()!!, "ok", value.code())
            } else {
                val error = value.errorBody()?.string()
                val errorResponse = error?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                errorResponse?.let {
                    // A null model tells resultGetBarrier that no barrier data arrived, and the
                    // server's message explains why.
                    mode.resultGetBarrier(null, it.message, value.code())
                } ?: run {
                    mode.resultGetBarrier(
                        null,
                        getString(mode.contextRef, R.string.server_connection_error),
                        value.code()
                    )
                }
            }
        } ?: run {
            mode.resultGetBarrier(
                null,
                getString(mode.contextRef, R.string.server_connection_error),
                -1
            )
        }
    }

}
