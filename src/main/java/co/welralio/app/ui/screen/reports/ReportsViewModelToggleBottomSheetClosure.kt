/*
 * A callback object whose invoke does nothing when called.
 */
package co.welralio.app.ui.screen.reports

object ReportsViewModelToggleBottomSheetClosure : () -> Unit {
    override fun invoke() {}
}
