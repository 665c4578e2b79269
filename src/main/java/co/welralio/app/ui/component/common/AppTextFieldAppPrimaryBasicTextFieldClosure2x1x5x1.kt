package co.welralio.app.ui.component.common

import androidx.compose.runtime.MutableState

/** Closes the paste menu. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x5x1(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
