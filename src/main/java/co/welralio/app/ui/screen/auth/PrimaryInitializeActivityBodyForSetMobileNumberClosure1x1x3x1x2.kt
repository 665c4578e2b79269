/*
 * Zero-argument callback that sends the activity's current mobileNumber value and the stored
 * profile to requestUpdatePhoneNumber, then hides the keyboard if a controller was supplied. The
 * number is read at invocation, not at construction.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.ui.platform.SoftwareKeyboardController

import co.welralio.app.data.model.profile.ProfileResult

class PrimaryInitializeActivityBodyForSetMobileNumberClosure1x1x3x1x2(
    private val activity: PrimaryInitializeActivity,
    private val profileModel: ProfileResult,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        activity.requestUpdatePhoneNumber(
            activity.mobileNumber.value,
            profileModel
        )
        keyboardController?.hide()
    }
}
