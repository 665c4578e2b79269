/*
 * Collects a read-notifications response. Only code 200 is treated as success. Every other code,
 * or no response at all, stores the connection error and status "0" and then shows a snackbar.
 */
package co.welralio.app.ui.screen.communication

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import retrofit2.Response

class CommunicationViewModelReadNotificationsClosure1x1(private val model: CommunicationViewModel) :
    FlowCollector<Response<ResponseBody>?> {
    override suspend fun emit(value: Response<ResponseBody>?) {
        when (value?.code()) {
            200 -> {}
            else -> {
                // The UI state is updated before the snackbar, so the error text is already in
                // place when it appears.
                model._uiState.update {
                    it.copy(
                        message = getString(model.contextRef,R.string.server_connection_error),
                        status = "0"
                    )
                }
                model.snackBarHostState.showSnackbar(message = "")
            }
        }
    }
}
