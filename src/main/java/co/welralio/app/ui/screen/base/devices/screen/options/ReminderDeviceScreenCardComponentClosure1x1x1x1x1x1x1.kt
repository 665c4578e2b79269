/*
 * Click handler that sets the shared deletedDialogDelegate flag to true, so Compose readers of it
 * recompose.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal class ReminderDeviceScreenCardComponentClosure1x1x1x1x1x1x1(
    private val deletedDialogDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        deletedDialogDelegate.value = true
    }
}
