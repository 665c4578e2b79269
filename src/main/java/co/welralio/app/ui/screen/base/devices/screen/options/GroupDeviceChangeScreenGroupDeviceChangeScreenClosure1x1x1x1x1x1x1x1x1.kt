/*
 * Callback taking no arguments that does nothing when invoked.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal object GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x1x1x1x1x1x1x1 : () -> Unit {
    override fun invoke() = Unit
}
