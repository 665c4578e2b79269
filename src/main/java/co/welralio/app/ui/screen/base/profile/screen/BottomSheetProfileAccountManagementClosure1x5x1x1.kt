/*
 * Passes each code string it receives straight to verifyCodeListener on the view model, with no
 * checking or trimming.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

internal class BottomSheetProfileAccountManagementClosure1x5x1x1(
    private val viewModel: ProfileFragmentViewModel
) : (String) -> Unit {
    override fun invoke(verifyCode: String) {
        viewModel.verifyCodeListener(verifyCode)
    }
}
