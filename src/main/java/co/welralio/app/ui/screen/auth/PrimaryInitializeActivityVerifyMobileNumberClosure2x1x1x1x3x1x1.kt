/*
 * Forwards each change of the entered code to the shared code state through the activity's setter.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.runtime.MutableState

internal class PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x3x1x1(private val code: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        PrimaryInitializeActivity.setVerifyMobileNumberCode(code, it)
    }
}
