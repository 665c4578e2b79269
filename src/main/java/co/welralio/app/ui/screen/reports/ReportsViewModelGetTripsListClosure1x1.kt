/*
 * Handles a trips report response by grouping its segments into chart buckets, writing them into
 * the view model's UI state on the main thread, and then feeding the chart producer. Failed or
 * missing responses become error snackbars instead. Segments are bucketed by the day prefix of
 * their start value, or by hour when they all fall on one day. The chart transaction reads labels
 * and counts back from the state, so the state update must run first.
 */
package co.welralio.app.ui.screen.reports

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.reports.trips.TripsModel
import co.welralio.app.data.model.reports.trips.TripsSegments
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.json.JsonConverter
import co.welralio.app.utils.loading.LoadingController
import com.patrykandpatrick.vico.core.model.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.model.LineCartesianLayerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

class ReportsViewModelGetTripsListClosure1x1(private val viewModel: ReportsViewModel) :
    FlowCollector<Response<TripsModel>?> {
    override suspend fun emit(response: Response<TripsModel>?) {
        // Loading is reset to Idle before any branch, so every outcome, including errors, ends the
        // loading state.
        viewModel.loadingController = LoadingController.Idle
        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                // The first ten characters of each start value's string form are the day key, so
                // each string must be at least ten characters long or substring throws.
                var segments: Map<String, List<TripsSegments>>? =
                    response.body()?.result?.segments?.groupBy { it.from.toString().substring(0, 10) }
                // This keeps the day grouping, so the label choice further down can still tell a
                // single-day result after segments is replaced by the hourly grouping.
                val tempForCheckSize = segments

                // Trips of a single day are regrouped by hour
                if (tempForCheckSize != null && tempForCheckSize.size == 1) {
                    Log.i(
                        "ASHDASHDJXZCJHSADSA",
                        response.body()?.result?.segments?.first()?.from.toString().substring(11, 13)
                    )
                    // Characters 11 and 12 are taken as the hour key; a key of "08" is later
                    // labelled "08:00".
                    segments =
                        response.body()?.result?.segments?.groupBy { it.from.toString().substring(11, 13) }
                }
                // The state update and the chart transaction both run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    viewModel._uiState.update { screen ->
                        screen.copy(
                            tripsSegment = response.body()!!.result?.segments?.toMutableList() ?: mutableListOf(),
                            tripsSegmentForChart = segments?.toMutableMap() ?: mutableMapOf(),
                            lineDistanceTrips = segments?.values?.map { item -> item.sumOf { it.distance ?: 0.0 } }
                                ?: listOf(),
                            columnCountOfTrips = segments?.values?.map { p -> p.size } ?: listOf(),
                            xDateTrips = if (tempForCheckSize?.size == 1) {
                                segments?.keys?.map { item -> "$item:00" } ?: listOf()
                            } else {
                                // Day keys are turned into Persian calendar labels by
                                // CalendarController.
                                segments?.keys?.map { item ->
                                    CalendarController.gregorianToPersian(item, true)
                                } ?: listOf()
                            },
                        )
                    }
                    segments?.entries?.forEach { item ->
                        Log.i(
                            "GETTRIPSLISTDATALOG",
                            item.value.sumOf { value -> value.distance ?: 0.0 }
                                .toString()
                        )
                        Log.i("GETTRIPSLISTDATALOG", item.value.size.toString())
                        Log.i("GETTRIPSLISTDATALOG", item.key)
                    }

                    // The x values are the label indices and the y values are the trip counts per
                    // bucket, so three buckets give x = [0, 1, 2].
                    viewModel.modelTripsProducer.tryRunTransaction {
                        add(LineCartesianLayerModel.partial(ReportsViewModelGetTripsListClosure1x1x2x3x1(viewModel)))
                        add(
                            ColumnCartesianLayerModel.partial {
                                series(
                                    x = (0..<(viewModel._uiState.value.xDateTrips.size)).toList(),
                                    y = viewModel._uiState.value.columnCountOfTrips
                                )
                            }
                        )
                    }
                }
            } else {
                // The error body is parsed as a JSON message; if there is no body or no parsed
                // message, the generic connection error is shown.
                val apiError = response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                if (apiError != null) {
                    viewModel.showSnackBar("err", apiError.message)
                } else {
                    viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            // A null response shows the same generic connection error.
            viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }
}
