/*
 * Handles each stops-report response. It clears loading, then on success replaces stopsList in the
 * UI state on the main thread. A failed response shows the server's parsed message, or else a
 * generic connection error. A null response always shows the generic error.
 */
package co.welralio.app.ui.screen.reports

import android.util.Log

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.reports.stops.StopsModel
import co.welralio.app.utils.json.JsonConverter
import co.welralio.app.utils.loading.LoadingController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class StopsResponseCollector(private val viewModel: ReportsViewModel): FlowCollector<Response<StopsModel>?> {
    override suspend fun emit(value: Response<StopsModel>?) {
        // Reset first, so loading ends on every path, including errors.
        viewModel.loadingController = LoadingController.Idle
        if (value != null) {
            // Success needs all three checks, so a 2xx code other than 200 is handled as an error.
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                Log.i("SAJDJCASCXZCSA", value.body()!!.toString())
                withContext(Dispatchers.Main) {
                    viewModel._uiState.update {
                        // toMutableList builds a new list, so the state holds its own list rather
                        // than the body's result list.
                        it.copy(
                            stopsList = value.body()!!.result.toMutableList()
                        )
                    }
                }

                // Logged after the main-thread update has returned, so the size shown is the new
                // list's.
                Log.i("SAJDJCASCXZCSA", viewModel._uiState.value.stopsList.size.toString())
            } else {
                val error = value.errorBody()
                // msg stays null when there is no error body, so a missing body and an unparseable
                // one both reach the generic message.
                var msg : ResponseMessage? = null
                if (error != null) {
                    msg = JsonConverter.jsonStringConvertToResponseMessage(error.string())
                }
                if (msg != null) {
                    viewModel.showSnackBar("err", msg.message)
                } else {
                    viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            // A null response counts as a failed connection.
            viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
        }
    }
}
