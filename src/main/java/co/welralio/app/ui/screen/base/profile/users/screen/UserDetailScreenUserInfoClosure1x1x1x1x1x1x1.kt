/*
 * Text-change handler that writes each new string into the state's subUserName holder, replacing
 * its previous value.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class UserDetailScreenUserInfoClosure1x1x1x1x1x1x1(
    private val uiState: UserActivityUiState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        uiState.subUserName.value = it
    }
}
