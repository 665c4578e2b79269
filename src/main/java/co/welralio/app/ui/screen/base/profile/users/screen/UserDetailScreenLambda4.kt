/*
 * Supplies content for a RowScope slot that shows the register label in white with the theme's
 * bodyLarge style. lambda_4 in the shared singletons object refers to it.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

internal object UserDetailScreenLambda4 : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(button: RowScope) {
    // No font weight is set, unlike the add-new-user label, so the weight comes from bodyLarge.
    Text(
      text = stringResource(R.string.register),
      color = Color.White,
      style = MaterialTheme.typography.bodyLarge
    )
  }
}
