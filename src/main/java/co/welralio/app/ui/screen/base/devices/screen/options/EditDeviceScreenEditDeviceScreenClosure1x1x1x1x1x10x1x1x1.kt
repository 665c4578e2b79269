/*
 * A (String) -> Unit callback that accepts a message and does nothing with it.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal object EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x10x1x1x1 : (String) -> Unit {
    override fun invoke(message: String) {}
}
