/*
 * Singleton string callback that discards its argument and does nothing.
 */
package co.welralio.app.ui.screen.base.monitor.component

internal object MonitorComponentEditableListClosure2 : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignores the value
    }
}
