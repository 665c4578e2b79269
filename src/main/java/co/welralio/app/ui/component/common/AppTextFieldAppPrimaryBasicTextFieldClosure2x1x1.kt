package co.welralio.app.ui.component.common

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** "Done" on the keyboard leaves the field. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x1(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = focusManager.clearFocus()
}
