/*
 * Supplies a single shared no-argument callback that performs no action.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal object ConfigurationDeviceScreenListManualConfigurationClosure2x21x2 : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
