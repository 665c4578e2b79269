package co.welralio.app.ui.component.common

import androidx.compose.runtime.MutableState

/** The search icon opens or closes the search. */
internal class AppTextFieldAppOutlinedTextFieldSearchViewClosure5x1x1(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = isExpanded.value.not()
    }
}
