/*
 * Puts a fresh value from GenerateNumber.generateRandomNumberWithSixDigit, as a string, into the
 * UI state's generatePassword, then sets both the dialog-open state and the turn-on state held in
 * the atomic references to true.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.runtime.MutableState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.utils.generator.GenerateNumber
import java.util.concurrent.atomic.AtomicReference

internal class DevicesComponentCardDevicesClosure2x1x1x2x1(
    private val uiState: DevicesFragmentUiState,
    private val openDialog: AtomicReference<MutableState<Boolean>?>,
    private val tuenOn: AtomicReference<MutableState<Boolean>?>
) : () -> Unit {
    override fun invoke() {
        uiState.generatePassword.value = GenerateNumber.generateRandomNumberWithSixDigit().toString()
        openDialog.get()!!.value = true
        // Both references must already hold a state; if either is null, !! throws a
        // NullPointerException after the password has been written.
        tuenOn.get()!!.value = true
    }
}
