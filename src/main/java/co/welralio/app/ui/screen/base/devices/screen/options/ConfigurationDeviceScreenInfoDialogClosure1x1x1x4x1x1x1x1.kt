/*
 * Callback that sets the shared dialog flag to false and changes nothing else.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal class ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1x1x1x1(
  private val openDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    openDialog.value = false
  }
}
