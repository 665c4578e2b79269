/*
 * Collects the sub-user response and, only for a 200 with a body, stores its result list in the
 * view model's UI state. Every other response leaves the state unchanged.
 */
package co.welralio.app.ui.screen.operations.wallet

import co.welralio.app.data.model.subuser.SubUserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

internal class WalletViewModelGetSubUserClosure1x1(private val model: WalletViewModel) :
    FlowCollector<Response<SubUserModel>?> {
    override suspend fun emit(value: Response<SubUserModel>?) {
        if (value != null && value.isSuccessful && value.code() == 200 && value.body() != null) {
            model._uiState.update {
                it.copy(listSubUserResult = value.body()!!.result)
            }
        }
    }
}
