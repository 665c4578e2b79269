/*
 * Builds the two lazy-list items that make up the main body of the profile screen. The first item
 * passes the view model, navigation callback and state holder to a nested closure and runs it in
 * that item's scope. The second item draws a column of sections that is pulled upward over the
 * first item. The column holds Accounting, Report, an optional Users section and Usefully. Each
 * section reads `uiState.value` during composition, so it recomposes when the profile state
 * changes.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import co.welralio.app.data.local.AppList
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState

internal class ProfileScreenProfileScreenClosure2x3x1(
    private val viewModel: ProfileFragmentViewModel,
    private val changeScreen: (route: String, params: Map<String, Any>?) -> Unit,
    private val uiState: State<ProfileUiState>
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            // Builds the nested closure with the same three values and invokes it right away,
            // using the item's own `LazyItemScope` as its receiver.
            ProfileScreenProfileScreenClosure2x3x1x1(
                viewModel,
                changeScreen,
                uiState
            )(this)
        }

        lazyColumn.item {
            // The negative offset moves the box 42dp up, so it overlaps the bottom of the item
            // above. `zIndex` raises its drawing order among its siblings.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(
                        y = (-42).dp
                    )
                    .zIndex(100f),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Accounting(
                        viewModel,
                        uiState.value,
                        changeScreen
                    )
                    Report(
                        viewModel,
                        uiState.value,
                        changeScreen
                    )
                    // The users section is hidden when the current role is an end user
                    if (AppList.roles(LocalContext.current)
                            .filterKeys {
                                // `profileResult` may be null before a profile is loaded. If no
                                // key matches (for example, no key equals null), `firstOrNull`
                                // returns null, which differs from "end_user", so Users is still
                                // shown.
                                it == uiState.value.profileResult?.role
                            }
                            .keys.firstOrNull() != "end_user"
                    ) {
                        Users(
                            viewModel,
                            uiState.value,
                            changeScreen
                        )
                    }
                    Usefully(
                        viewModel,
                        uiState.value,
                        changeScreen
                    )
                }
            }
        }
    }
}
