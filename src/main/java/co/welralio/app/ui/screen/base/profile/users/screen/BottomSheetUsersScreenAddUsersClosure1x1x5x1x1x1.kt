/*
 * Copies each boolean it receives into the shared UI state's commandPermission holder, overwriting
 * the old value without any checks.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class BottomSheetUsersScreenAddUsersClosure1x1x5x1x1x1(
    private val uiState: UserActivityUiState
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        uiState.commandPermission.value = enabled
    }
}
