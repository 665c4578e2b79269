/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package co.welralio.app.ui.screen.base.history.component

internal object HistoryComponentSliderNavigateToLocationInHistoryScreenClosure1x2:()->Unit{
    override fun invoke() {
    }
}
