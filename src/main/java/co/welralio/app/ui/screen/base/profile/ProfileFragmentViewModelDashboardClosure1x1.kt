/*
 * Applies the dashboard request's response to the view model's UI state. On success, the
 * activated, inactivated and expired counts become the statistics list, and the total becomes the
 * device-count text. On failure, the profile API status turns to an error carrying the server's
 * message or the connection error text. A null response changes nothing.
 */
package co.welralio.app.ui.screen.base.profile

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.reports.dashboard.DashboardModel
import co.welralio.app.utils.json.JsonConverter
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProfileFragmentViewModelDashboardClosure1x1(
    private val viewModel: ProfileFragmentViewModel
) : FlowCollector<Response<DashboardModel>?> {

    override suspend fun emit(response: Response<DashboardModel>?) {
        Log.i("ASDKHASCKXCSADSADCXZ", "Dashboard_REQ")
        if (response != null) {
            if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                Log.i("DASHBOARDDATA",response.body().toString())
                // The list order is activated, inactivated, expired, and each null count becomes
                // 0, so a result of 3, null, 1 yields [3, 0, 1].
                viewModel._uiState.update { it.copy(listStatistics = listOf(response.body()!!.result?.activated ?: 0,
                    response.body()!!.result?.inactivated ?: 0, response.body()!!.result?.expired ?: 0)) }
                // A null result or total is turned by toString into the text "null", not an empty
                // string.
                viewModel._uiState.value.totalDevices.value = (response.body()?.result?.total).toString()
            } else {
                response.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }?.let {
                    viewModel.setProfileApiStatus(ProfileApiStatus.Error(it.message))
                } ?: viewModel.setProfileApiStatus(
                    ProfileApiStatus.Error(
                        viewModel.contextRef.getString(
                            R.string.server_connection_error
                        )
                    )
                )
            }
        }
    }
}
