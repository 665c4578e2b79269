package co.welralio.app.ui.screen.base.monitor.component

// Page count of the bottom sheet pager.
internal object MonitorScaffoldBottomSheetBottomSheetContentPagerStateClosure1x1 : () -> Int {
    /**
     * This is a constant, so the pager always has pages 0, 1 and 2.
     */
    override fun invoke(): Int = 3
}
