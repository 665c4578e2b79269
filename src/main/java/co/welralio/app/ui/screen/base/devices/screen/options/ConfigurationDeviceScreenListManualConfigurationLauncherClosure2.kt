/*
 * A stateless singleton callback whose invocation has no effect.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal object ConfigurationDeviceScreenListManualConfigurationLauncherClosure2 : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
