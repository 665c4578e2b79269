/*
 * Updates the view model's UI state from each stored profile value. The username comes from the
 * stored value, while profileResult comes from the fetched ProfileModel passed in.
 */
package co.welralio.app.ui.screen.communication

import co.welralio.app.data.model.profile.ProfileModel
import co.welralio.app.data.model.profile.ProfileResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileResultCollector(
    private val model: CommunicationViewModel,
    private val profileModel: ProfileModel
) :
    FlowCollector<ProfileResult?> {

    override suspend fun emit(value: ProfileResult?) {
        // Null values are skipped, and a null username becomes an empty string.
        value?.let { result ->
            model._uiState.update {
                it.copy(
                    userName = result.username ?: "",
                    profileResult = profileModel.result
                )
            }
        }
    }
}
