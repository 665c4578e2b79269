/*
 * Callback that submits the entered verification code. It reads the current code state and passes
 * it, with the mobile number and profile, to the activity's verification call. It then hides the
 * software keyboard when a controller is present.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import co.welralio.app.data.model.profile.ProfileResult

internal class PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x5x1x2(
    private val activity: PrimaryInitializeActivity,
    private val mobile: String,
    private val profileModel: ProfileResult,
    private val keyboardController: SoftwareKeyboardController?,
    private val codeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        activity.verifyUpdatePhoneNumber(activity, mobile, PrimaryInitializeActivity.verifyMobileNumberCode(codeState), profileModel)
        keyboardController?.hide()
    }
}
