package co.welralio.app.ui.screen.base.monitor.component

// The barrier form's field keeps its text in its own state; nothing else to do on a change.
internal object MonitorModalBottomSheetMonitorModalBottomSheetClosure3x1x1x1x1 : (String) -> Unit {
    override fun invoke(it: String) {}
}
