/*
 * Turns a chosen role key into its role text from roleListFilterable and stores that text as the
 * new sub-user's role.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class BottomSheetUsersScreenAddUsersClosure1x1x3x1x2(
    private val uiState: UserActivityUiState
) : (String) -> Unit {
    override fun invoke(key: String) {
        // Yields "null" when no role matches the key
        uiState.roleAddSubUser.value = uiState.roleListFilterable
            .filter {
                // Map keys are unique, so at most one entry survives the filter and firstOrNull
                // takes its value.
                it.key == key
            }.values.firstOrNull().toString()
    }
}
