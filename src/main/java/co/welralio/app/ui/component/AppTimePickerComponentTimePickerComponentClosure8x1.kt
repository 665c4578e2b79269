/*
 * Dismiss action that sets the hide flag held in hideDatePicker and collapses mExpanded, leaving
 * text unchanged. The reference must not be empty.
 */
package co.welralio.app.ui.component

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class AppTimePickerComponentTimePickerComponentClosure8x1(
    private val hideDatePicker: AtomicReference<MutableState<Boolean>?>,
    private val mExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        hideDatePicker.get()!!.value = true
        mExpanded.value = false
    }
}
