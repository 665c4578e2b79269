/*
 * Does nothing when invoked; as an object, one shared instance serves every caller.
 */
package co.welralio.app.ui.screen.base.devices.screen

internal object DevicesComponentCardDevicesClosure3 : () -> Unit {
    override fun invoke() = Unit
}
