/*
 * Draws the tab bar's selection indicator as a composable that receives the tab positions. It
 * reads pagerState.currentPage to choose which TabPosition to follow, so the indicator moves along
 * with the page the pager reports as current.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The captured pager state lets the class match the (List<TabPosition>) -> Unit signature.
 */
class UserDetailScreenUserDetailScreenClosure1x2x1x1(private val pagerState: PagerState) :
    @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) = styleTabIndicator(pagerState, tabPositions)

    // draw the indicator under the currently selected tab
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun styleTabIndicator(pagerState: PagerState, tabPositions: List<TabPosition>) {
        // tabIndicatorOffset places and sizes the 2dp white bar to the selected tab; tabPositions
        // needs an entry at currentPage, so with 3 tabs a currentPage of 3 would throw.
        Box(
            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                .height(2.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
        )
    }
}
