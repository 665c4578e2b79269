/*
 * Forwards every invocation to the view model's toggleBottomSheet, passing an empty string as its
 * only argument.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel

internal class BottomSheetUsersScreenAddUsersClosure2x1x1x1(
    private val viewModel: UserActivityViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleBottomSheet("")
    }
}
