/*
 * A composable lazy-list item that renders the profile header. It reads the ui state value during
 * composition, so the item recomposes whenever that state changes. It then passes that value, the
 * view model and the navigation callback to Header.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState

internal class ProfileScreenProfileScreenClosure2x3x1x1(
    private val viewModel: ProfileFragmentViewModel,
    private val changeScreen: (String, Map<String, Any>?) -> Unit,
    private val uiState: State<ProfileUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val it = uiState.value
        Header(viewModel, it, changeScreen)
    }
}
