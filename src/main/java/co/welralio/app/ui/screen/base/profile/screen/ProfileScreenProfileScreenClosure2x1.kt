/*
 * A no-argument action that asks the view model to toggle the bottom sheet for the "account" type,
 * passing along the captured scope's coroutine context.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure2x1(
    private val viewModel: ProfileFragmentViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleBottomSheet("account", scope.coroutineContext)
    }
}
