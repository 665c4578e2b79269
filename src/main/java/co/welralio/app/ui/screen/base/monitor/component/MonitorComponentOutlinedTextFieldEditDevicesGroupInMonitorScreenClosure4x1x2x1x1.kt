/*
 * Forwards to the caller's callback behind a fixed function-object type.
 */
package co.welralio.app.ui.screen.base.monitor.component

internal class MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure4x1x2x1x1(
    private val callBack: () -> Unit,
) : () -> Unit {
    override fun invoke() = callBack()
}
