/*
 * Renders the add-new-user label in bold white text with the theme's bodyLarge style, as a
 * reusable composable object that takes no scope argument.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.welralio.app.R

internal object ComposableSingletonsUsersScreenKtClosure : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // stringResource resolves through the current Compose resources, so the text follows the
    // device locale.
    Text(
      text = stringResource(R.string.add_new_user),
      color = Color.White,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
