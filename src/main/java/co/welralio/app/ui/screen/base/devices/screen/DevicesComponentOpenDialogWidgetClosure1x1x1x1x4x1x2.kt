/*
 * Passes the context, the device's type name, the device, the turnOn flag and the typed
 * confirmation password to viewModel.addCommandDevices, then clears the password and sets the
 * dialog state to false.
 */
package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import java.util.concurrent.atomic.AtomicReference

internal class DevicesComponentOpenDialogWidgetClosure1x1x1x1x4x1x2(
    private val viewModel: DevicesFragmentViewModel,
    private val context: Context,
    private val devices: DevicesData,
    private val turnOn: Boolean,
    private val confirmPassword: AtomicReference<MutableState<String>?>,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.addCommandDevices(
            context,
            devices.deviceType?.name.toString(),
            devices,
            turnOn,
            confirmPassword.get()!!.value
        )
        // The password is cleared only after addCommandDevices has read it, so the value sent is
        // the one typed before the reset.
        confirmPassword.get()!!.value = ""
        openDialog.value = false
    }
}
