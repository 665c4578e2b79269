/*
 * Writes each new string it receives into the confirmPassword state held by the atomic reference;
 * that reference must be non-null, or !! throws.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class DevicesComponentOpenDialogWidgetClosure1x1x1x1x3x1x1(
    private val confirmPassword: AtomicReference<MutableState<String>?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        confirmPassword.get()!!.value = it
    }
}
