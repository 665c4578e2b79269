/*
 * Applies the result of saving notification settings. On success the passed settings map is copied
 * into the current device model, the view model refreshes its UI state, and the server's message
 * is shown. Each failure shows a snackbar with status "err". It uses the parsed error message when
 * the error body can be read and the localized connection-error text otherwise.
 */
package co.welralio.app.ui.screen.base.devices

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.ui.screen.base.profile.ProfileApiStatus
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesFragmentViewModelOnUpdateNotificationSettingsClosure1x1(private val viewModel: DevicesFragmentViewModel,
                                          private val settings: Map<String, Boolean>) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        Log.i("ASDKHASCKXCSADSADCXZ", "Notifications_REQ")
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                // The settings are stored locally only after the server accepts them. When no
                // device model is loaded, the safe call puts null back into the holder.
                viewModel._uiState.value.devicesModel.value =
                    viewModel.uiState.value.devicesModel.value
                        ?.copy(notificationSettings = settings)
                viewModel.updatedUiState()
                viewModel.showSnackBar("${value.body()!!.status}", value.body()!!.message)
            } else {
                val response = value.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
                if (response != null) {
                    viewModel.showSnackBar("err", response.message)
                } else {
                    ProfileApiStatus.Error(getString(viewModel.contextRef, R.string.server_connection_error))
                    viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
                }
            }
        } else {
            viewModel.showSnackBar("err", getString(viewModel.contextRef, R.string.server_connection_error))
        }

    }
}
