/*
 * A suspend block that runs in a coroutine scope with the already loaded profile. It ignores the
 * scope argument and saves only the profile's result part to the data store.
 */
package co.welralio.app.ui.screen.operations.wallet

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.CoroutineScope

// Persists the loaded profile in the data store
internal class WalletViewModelSuccessResultProfileClosure1x1(
    private val model: WalletViewModel,
    private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStoreManager = model.dataStore
        dataStoreManager.saveUserModel(profileModel.result)
    }
}
