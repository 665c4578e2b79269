/*
 * Callback that sets the shared help-dialog flag back to false, the reverse of the callback
 * setting it true.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal class ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x4x1(
  private val openHelpDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    openHelpDialog.value = false
  }
}
