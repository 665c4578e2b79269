/*
 * A suspending block that collects the stored user-model flow. It hands each emitted value,
 * together with the fetched profile, to a ProfileResultCollector.
 */
package co.welralio.app.ui.screen.communication

import co.welralio.app.data.model.profile.ProfileModel
import kotlinx.coroutines.CoroutineScope

class CommunicationViewModelSuccessResultProfileClosure2x2(
    private val model: CommunicationViewModel,
    private val profileModel: ProfileModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect keeps suspending for as long as the data-store flow goes on emitting.
        model.dataStore.userModel().collect(ProfileResultCollector(model, profileModel))
    }
}
