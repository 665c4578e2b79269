/*
 * Wraps the settings-sheet toggle as a no-argument callback, keeping the view-model and coroutine
 * scope captured so a click handler can call it directly.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.material3.ExperimentalMaterial3Api

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

import kotlinx.coroutines.CoroutineScope

/** Toggles the settings bottom sheet via view-model. */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProfileScreenReportClosure1x1x1x1x3(
    private val viewModel: ProfileFragmentViewModel,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Only the scope's coroutine context is passed, not the scope itself.
        viewModel.toggleBottomSheet("settings", scope.coroutineContext)
    }
}
