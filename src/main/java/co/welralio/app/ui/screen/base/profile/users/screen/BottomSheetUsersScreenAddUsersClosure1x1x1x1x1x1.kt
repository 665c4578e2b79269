/*
 * Stores each edited sub-user name directly in the shared UI state's subUserUserName holder,
 * replacing the previous value.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class BottomSheetUsersScreenAddUsersClosure1x1x1x1x1x1(
    private val uiState: UserActivityUiState
) : (String) -> Unit {
    override fun invoke(value: String) {
        uiState.subUserUserName.value = value
    }
}
