/*
 * Adds every sub-user from a successful reply to the end of the list held in the view model's UI
 * state, without clearing it first, so a repeated call duplicates entries. A failure or a null
 * response adds nothing and shows no message.
 */
package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.subuser.SubUserModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesFragmentViewModelGetSubUserClosure1x1(private val viewModel: DevicesFragmentViewModel) : FlowCollector<Response<SubUserModel>?> {
    override suspend fun emit(value: Response<SubUserModel>?) {
        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                value.body()!!.result.forEach { subUser ->
                    viewModel._uiState.value.listSubUserResult.add(subUser)
                }
            } else {
                value.errorBody()?.string()?.let {
                    JsonConverter.jsonStringConvertToResponseMessage(it)
                }
            }
        }
    }
}
