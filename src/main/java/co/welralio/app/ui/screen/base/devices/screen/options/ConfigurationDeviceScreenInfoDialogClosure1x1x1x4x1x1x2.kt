/*
 * Callback that asks the view model to send configuration for one device id, then clears the
 * dialog flag.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1x1x2(
  private val viewModel: DevicesOptionViewModel,
  private val idDevice: String,
  private val openDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    viewModel.sendConfiguration(idDevice)
    // This runs only after sendConfiguration returns without throwing.
    openDialog.value = false
  }
}
