/*
 * Appends every sub-user from a 200 response with a body to listSubUserResult in the ui state. The
 * list is not cleared first, so repeated responses add to the entries already there. A null or
 * failed response leaves the list unchanged.
 */
package co.welralio.app.ui.screen.base.profile.users

import co.welralio.app.data.model.subuser.SubUserModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserActivityViewModelGetSubUserClosure1x1<T> constructor(private val viewModel: UserActivityViewModel) : FlowCollector<Response<SubUserModel>?> {
    override suspend fun emit(value: Response<SubUserModel>?) {

        if (value != null) {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {

                value.body()!!.result.forEach {profileModel ->
                    viewModel._uiState.value.listSubUserResult.add(profileModel)
                }

            } else {

                value.errorBody()?.string()?.let{ JsonConverter.jsonStringConvertToResponseMessage(it) }

            }

        }
    }
}
