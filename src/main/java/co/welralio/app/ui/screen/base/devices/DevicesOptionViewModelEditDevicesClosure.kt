/*
 * A shared (Boolean) -> Unit that does nothing with the flag it receives.
 */
package co.welralio.app.ui.screen.base.devices

object DevicesOptionViewModelEditDevicesClosure: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
