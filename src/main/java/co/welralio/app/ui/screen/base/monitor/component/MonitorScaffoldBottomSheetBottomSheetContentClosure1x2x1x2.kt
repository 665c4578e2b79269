/*
 * Draws one pager tab label, whose color shows whether the pager is currently on this tab's page.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import co.welralio.app.ui.theme.appPrimaryLightColor

internal class MonitorScaffoldBottomSheetBottomSheetContentClosure1x2x1x2(
    private val pagerState: PagerState,
    private val index: Int,
    private val title: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = title,
            color = if (pagerState.currentPage == index)
                appPrimaryLightColor
            else
                Color.DarkGray,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
