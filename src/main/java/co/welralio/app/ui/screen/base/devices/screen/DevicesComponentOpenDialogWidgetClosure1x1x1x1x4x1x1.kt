/*
 * Clears the confirmPassword state to an empty string and sets the dialog state to false,
 * discarding the typed value without calling the view model.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class DevicesComponentOpenDialogWidgetClosure1x1x1x1x4x1x1(
    private val confirmPassword: AtomicReference<MutableState<String>?>,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        confirmPassword.get()!!.value = ""
        openDialog.value = false
    }
}
