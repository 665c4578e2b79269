/*
 * Resolves a chosen role key against the role map from AppList and stores the matching text as the
 * user filter's role.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.content.Context

import co.welralio.app.data.local.AppList
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class BottomSheetUsersScreenFilterUsersClosure1x1x1x1x2(
    private val uiState: UserActivityUiState,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(key: String) {
        // Yields "null" when no role matches the key
        uiState.roleUserFilterable.value = AppList.roles(context)
            .filter {
                it.key == key
            }.values.firstOrNull().toString()
    }
}
