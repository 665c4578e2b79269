/*
 * Provides a shared no-argument callback whose invocation has no effect.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal object ConfigurationDeviceScreenListManualConfigurationClosure : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
