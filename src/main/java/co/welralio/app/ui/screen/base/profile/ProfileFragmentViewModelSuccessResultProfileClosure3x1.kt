/*
 * A suspend function value whose scope argument goes unused; invoking it saves only the captured
 * ProfileModel's result through the view model's data store.
 */
package co.welralio.app.ui.screen.base.profile

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.CoroutineScope

// Persists the received profile result in the data store.
internal class ProfileFragmentViewModelSuccessResultProfileClosure3x1(
    private val viewModel: ProfileFragmentViewModel,
    private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.saveUserModel(profileModel.result)
    }
}
