package co.welralio.app.ui.component.common

import androidx.compose.runtime.MutableState

/** Keeps the typed text in the field's state and passes it on. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x2x1(
    private val onValueChange: (String) -> Unit,
    private val value: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        value.value = text
        onValueChange(text)
    }
}
