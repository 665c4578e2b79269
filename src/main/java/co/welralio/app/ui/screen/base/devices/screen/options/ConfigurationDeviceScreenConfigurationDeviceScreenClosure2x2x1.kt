/*
 * Callback that sets the shared mobile-number dialog flag to false, for any state reader to see.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal class ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x2x1(
  private val openMobileNumberDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    openMobileNumberDialog.value = false
  }
}
