package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState

/**
 * handle setting of the selected sub-user id in the ui state
 */

class UserDetailScreenTransferUserClosure1x1x1x1x1x2(private val uiState: UserActivityUiState) : (String) -> Unit {
    /**
     * stores the id as given, unchecked, so an empty id is written to idSubUser too.
     */
    override  fun invoke(id: String) = setSubUserId(uiState, id)

    // store the id of the  sub-user in the ui
    private fun setSubUserId(uiState: UserActivityUiState, user: String) {
        uiState.idSubUser.value = user
    }
}
