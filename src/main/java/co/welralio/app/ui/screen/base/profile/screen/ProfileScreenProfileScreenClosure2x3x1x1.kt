package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState

internal class ProfileScreenProfileScreenClosure2x3x1x1(
    private val viewModel: ProfileFragmentViewModel,
    private val changeScreen: (String, Map<String, Any>?) -> Unit,
    private val uiState: State<ProfileUiState>,
) : (LazyItemScope, Composer, @ParameterName(name = "changed") Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C153@6865L38:ProfileScreen.kt#72vqns")
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1270133148, changed, -1, "co.welralio.app.ui.screen.base.profile.screen.ProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:153)"
                )
            }
            val it = uiState.value
            Header(viewModel, it,changeScreen, composer, 72)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
