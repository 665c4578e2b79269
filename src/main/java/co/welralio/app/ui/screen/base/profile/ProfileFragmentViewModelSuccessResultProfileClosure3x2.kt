/*
 * Copies a fetched profile result and the locally stored user into the screen's UI state. It runs
 * as a suspending block. For each non-null user the store emits, it sets the message and alert
 * counts from the result and the user's name, username, mobile and email, using empty strings for
 * missing fields.
 */
package co.welralio.app.ui.screen.base.profile

import co.welralio.app.data.model.profile.ProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ProfileFragmentViewModelSuccessResultProfileClosure3x2(
    private val viewModel: ProfileFragmentViewModel,
    private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the stored-user flow keeps emitting, so this block
        // returns only when that flow completes. A null emission leaves the UI state untouched.
        viewModel.dataStore.userModel().collect { value ->
            if (value != null) {
                viewModel._uiState.update {
                    it.copy(
                        countMessage = profileModel.result.messages,
                        countAlert = profileModel.result.alerts,
                        name = value.name ?: "",
                        userName = value.username ?: "",
                        userPhoneNumber = value.mobile ?: "",
                        userEmail = value.email ?: "",
                        profileResult = profileModel.result
                    )
                }
            }
        }
    }
}
