/*
 * A shared no-op callback for places that require a no-argument handler.
 */
package co.welralio.app.ui.screen.base.monitor.component

internal object MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure : () -> Unit {
    override fun invoke() {}
}
