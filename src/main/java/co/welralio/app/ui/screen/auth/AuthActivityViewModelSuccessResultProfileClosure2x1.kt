/*
 * Suspend block shaped as a CoroutineScope lambda that saves the fetched profile's result through
 * the view model's dataStore. The scope argument is unused.
 */
package co.welralio.app.ui.screen.auth

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.CoroutineScope

internal class AuthActivityViewModelSuccessResultProfileClosure2x1(
    private val viewModel: AuthActivityViewModel,
    private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.saveUserModel(profileModel.result)
    }
}
