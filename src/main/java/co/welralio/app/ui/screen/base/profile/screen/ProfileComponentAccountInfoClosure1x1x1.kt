/*
 * Callback that hides the software keyboard when a controller exists and leaves edit mode by
 * setting editState to false, whatever Boolean it receives.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ProfileComponentAccountInfoClosure1x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val editState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(editable: Boolean) {
        keyboardController?.hide()
        editState.value = false
    }
}
