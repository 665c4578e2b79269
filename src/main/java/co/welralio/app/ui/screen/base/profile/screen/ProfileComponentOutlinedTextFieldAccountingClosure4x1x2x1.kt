/*
 * Calls viewModel.clearUpdate() and then the callback with true, whereas the handlers that send
 * text pass false.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

internal class ProfileComponentOutlinedTextFieldAccountingClosure4x1x2x1(
    private val viewModel: ProfileFragmentViewModel,
    private val callBack: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearUpdate()
        callBack.invoke(true)
    }
}
