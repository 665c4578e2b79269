/*
 * Handles each speed-report response and turns its results into chart data. It clears loading
 * first, then groups results by a time substring of fixedAt. On the main thread it publishes three
 * things: the group keys as x labels, one speed per group as y values, and the full grouping. It
 * then pushes a series into modelSpeedsProducer, which reads those lists back from the state it
 * just updated. Failures and null responses end in an error snackbar.
 */
package co.welralio.app.ui.screen.reports

import android.util.Log

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.reports.speed.SpeedModel
import co.welralio.app.data.model.reports.speed.SpeedResult
import co.welralio.app.utils.json.JsonConverter
import co.welralio.app.utils.loading.LoadingController

import com.patrykandpatrick.vico.core.model.LineCartesianLayerModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class ReportsViewModelGetSpeedListClosure1x1(private val viewModel: ReportsViewModel) :
    FlowCollector<Response<SpeedModel>?> {
    override suspend fun emit(value: Response<SpeedModel>?) {
        // Loading is reset before any branch, so the spinner stops on success, error and null
        // alike.
        viewModel.loadingController = LoadingController.Idle
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                val data = value.body()
                var s: Map<String, MutableList<SpeedResult>>? = null
                if (data != null) {
                    val speedsList: List<SpeedResult>? = data.result
                    if (speedsList != null) {
                        val groupedArrays =
                            mutableMapOf<String, MutableList<SpeedResult>>()

                        // Group the results by characters 11..19 of fixedAt (the time of day)
                        for (obj in speedsList) {
                            // substring(11, 19) needs fixedAt's text to be at least 19 characters
                            // long, or it throws. Results with the same key share a group.
                            val key =
                                obj.fixedAt.toString().substring(11, 19)
                            // mutableMapOf keeps insertion order, so keys and values later come
                            // out in the order each key first appeared.
                            val group = groupedArrays.getOrPut(key) { mutableListOf() }
                            group.add(obj)
                        }
                        s = groupedArrays
                    }
                }
                Log.i("SKADJSADWQIEWQIDS", s?.size.toString())
                // The value is still null when the body has no result list, and then all three
                // state fields become empty.
                val dataListFinal = s
                withContext(Dispatchers.Main) {
                    // Only the first speed of each group is charted, with null read as 0. For
                    // example, groups {"a": [5, 7], "b": [null]} give the keys ["a", "b"] and the
                    // values [5, 0].
                    viewModel._uiState.update {
                        it.copy(
                            xDateSpeeds = dataListFinal?.keys?.toList() ?: listOf(),
                            lineSpeedsChart = dataListFinal?.values
                                ?.map { group -> group.first().speed ?: 0 }
                                ?: listOf(),
                            speedsForChart = dataListFinal?.toMutableMap() ?: mutableMapOf()
                        )
                    }
                    // The x values are the indexes 0 to n-1 over xDateSpeeds, so they match
                    // lineSpeedsChart one to one, because both come from the same map.
                    viewModel.modelSpeedsProducer.tryRunTransaction {
                        add(
                            LineCartesianLayerModel.partial {
                                series(
                                    (0..<viewModel._uiState.value.xDateSpeeds.size).toList(),
                                    viewModel._uiState.value.lineSpeedsChart
                                )
                            }
                        )
                    }
                }

            } else {
                val error = value.errorBody()
                if (error != null) {
                    // The server's own message is preferred, and the generic connection error text
                    // is used when the body can't be parsed.
                    val responseMessage: ResponseMessage? =
                        JsonConverter.jsonStringConvertToResponseMessage(error.string())
                    if (responseMessage != null) {
                        viewModel.showSnackBar("err", responseMessage.message)
                    } else {
                        viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
                    }
                } else {
                    viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            // A null response is treated as a failed connection.
            val message = getString(viewModel.contextRef, R.string.server_connection_error)

            viewModel.showSnackBar("err", message)
        }
    }
}
