/*
 * Click handler that scrolls the bottom sheet pager to a fixed page with animation, launched in a
 * coroutine because animateScrollToPage suspends.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MonitorScaffoldBottomSheetBottomSheetContentClosure1x2x1x1(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
