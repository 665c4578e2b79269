/*
 * Sets the captured permissionAccessDelegate state to true on each call and never resets it to
 * false.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal class ConfigurationDeviceScreenListManualConfigurationClosure2x21x1(
    private val permissionAccessDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        permissionAccessDelegate.value = true
    }
}
