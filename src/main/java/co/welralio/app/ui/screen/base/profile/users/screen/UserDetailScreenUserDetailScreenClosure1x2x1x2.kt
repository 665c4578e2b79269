/*
 * Builds one Tab per title in the tab bar and ties each to a shared PagerState. Selection and text
 * colour are read from pagerState.currentPage, and a click scrolls the pager on the supplied
 * coroutine scope, so the tabs and the pager stay in sync through that one state.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because PagerState is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class UserDetailScreenUserDetailScreenClosure1x2x1x2(private val tabs: List<String>, private val pagerState: PagerState, private val coroutineScope: CoroutineScope) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() = createTabs()

    // generate the individual tabs for the in the tab-bar
    @Composable
    private fun createTabs() {
        // A title's list index is used as its page index, so titles must be in page order;
        // clicking the second title animates to page 1. The launch is needed because
        // animateScrollToPage suspends and onClick does not, and the explicit Text colour takes
        // precedence over the content colours for the title.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                // scroll to the clicked tab
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = {
                    // handle the title for the tab in the tab-bar
                    val color = if (pagerState.currentPage == index) Color.White else Color.LightGray
                    Text(text = title, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                },
                selectedContentColor = Color.DarkGray,
                unselectedContentColor = Color.White
            )
        }
    }

}
