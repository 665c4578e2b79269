/*
 * Renders one lazy-list item by passing the view model, keyboard controller, context and three
 * password states into a BottomSheetProfileAccountManagementClosure1x4x1 and invoking it at once.
 * The MutableState objects are passed on as-is, so text typed in the nested content updates the
 * same states the caller holds.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel

internal class BottomSheetProfileAccountManagementClosure1x4(
    private val viewModel: ProfileFragmentViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val currentPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val confirmNewPassword: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Everything composed inside sees the value that AppDirection.appDirectionLayoutProperty
        // returns for "en"; the item scope itself is not used.
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en"),
            content = {
                BottomSheetProfileAccountManagementClosure1x4x1(
                    viewModel,
                    keyboardController,
                    context,
                    currentPassword,
                    newPassword,
                    confirmNewPassword
                )()
            }
        )
    }
}
