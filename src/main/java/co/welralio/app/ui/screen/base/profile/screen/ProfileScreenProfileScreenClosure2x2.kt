/*
 * Composable content for a column scope on the profile screen: a box that layers the profile
 * bottom sheet under a snackbar host. The sheet gets the current ui state and its bottom-sheet
 * type on every recomposition. Snackbars come from the view model's host state and show the ui
 * state's status and message.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.utils.keyboard.Keyboard
import co.welralio.app.utils.keyboard.keyboardAsState

internal class ProfileScreenProfileScreenClosure2x2(
    private val viewModel: ProfileFragmentViewModel,
    private val uiState: State<ProfileUiState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val keyboardState = keyboardAsState()
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        // The height is the configured screen height minus 110 dp, so an 800 dp screen gives a 690
        // dp box with its content pinned to the top start.
        Box(modifier = Modifier.height(screenHeight - 110.dp), contentAlignment = Alignment.TopStart) {
            BottomSheetProfile(viewModel, uiState.value, uiState.value.typeBottomSheet)
            // This is declared after the sheet so it draws above it, aligned to the bottom centre
            // of the box.
            SnackbarHost(viewModel.snackBarHostState, Modifier.align(Alignment.BottomCenter)) {
                AppSnackBarTertiaryResponseMessageTypeThree(
                    uiState.value.status,
                    uiState.value.message,
                    {},
                )
            }
        }
    }

    private fun keyboardOf(state: State<Keyboard>): Keyboard {
        return state.value
    }
}
