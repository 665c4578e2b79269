/*
 * Click handler that either opens the password screen through the view model or turns the shared
 * edit state on.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.runtime.MutableState

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

internal class ProfileComponentAccountInfoClosure1x2(
    private val index: Int,
    private val viewModel: ProfileFragmentViewModel,
    private val editState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Index 4 never enters edit mode; every other index sets editState to true.
        if (index == 4) {
            viewModel.changeScreen("password", "password")
        } else {
            editState.value = true
        }
    }
}
