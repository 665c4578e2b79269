/*
 * Draws the rounded Add icon tinted white, as a reusable composable object that takes no scope
 * argument.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsUsersScreenKtClosure2 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Accessibility services read this fixed English description, which is not localized.
    Icon(
      imageVector = Icons.Rounded.Add, contentDescription = "Add", tint = Color.White
    )
  }
}
