/*
 * Saves the user model from a loaded profile through the view model's data store controller.
 */
package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.CoroutineScope

internal class DevicesOptionViewModelSuccessResultProfileClosure1x1(
    private val viewModel: DevicesOptionViewModel, private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the profile's result field is stored. The scope argument is not used.
        viewModel.dataStoreController.saveUserModel(profileModel.result)
    }
}
