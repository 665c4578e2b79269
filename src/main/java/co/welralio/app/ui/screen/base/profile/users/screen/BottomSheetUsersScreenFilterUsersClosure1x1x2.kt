/*
 * Copies each boolean it receives into the shared UI state's checkedDevicesSubUserFilterScreen
 * holder, overwriting the earlier value.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

internal class BottomSheetUsersScreenFilterUsersClosure1x1x2(
    private val uiState: UserActivityUiState
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        uiState.checkedDevicesSubUserFilterScreen.value = checked
    }
}
