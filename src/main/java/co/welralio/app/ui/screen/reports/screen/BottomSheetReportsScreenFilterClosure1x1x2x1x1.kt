/*
 * A no-op callback, kept as one shared object because it captures nothing.
 */
package co.welralio.app.ui.screen.reports.screen

internal object BottomSheetReportsScreenFilterClosure1x1x2x1x1 : () -> Unit {
    override fun invoke() {}
}
