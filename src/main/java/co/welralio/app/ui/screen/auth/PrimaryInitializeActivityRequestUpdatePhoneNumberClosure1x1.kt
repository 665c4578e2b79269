package co.welralio.app.ui.screen.auth

import co.welralio.app.R
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** The code was sent to the new number: the verify page follows; an error shows in the snackbar. */
internal class PrimaryInitializeActivityRequestUpdatePhoneNumberClosure1x1(
    private val activity: PrimaryInitializeActivity
) : FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        if (value != null && value.isSuccessful && value.body() != null) {
            activity.firstMobilePageState.value = false
        } else {
            val error = value?.errorBody()?.let { JsonConverter.jsonStringConvertToResponseMessage(it.string()) }
            activity.showSnackBar(
                error?.status?.toString() ?: "-1",
                error?.message ?: activity.getString(R.string.server_connection_error)
            )
        }
    }
}
