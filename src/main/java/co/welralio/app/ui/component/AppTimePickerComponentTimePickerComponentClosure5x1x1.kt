/*
 * Clear action that resets the shared text state to an empty string.
 */
package co.welralio.app.ui.component

import androidx.compose.runtime.MutableState

internal class AppTimePickerComponentTimePickerComponentClosure5x1x1(
    private val text: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        text.value = ""
    }
}
