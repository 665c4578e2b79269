/*
 * Supplies lazy list item content that is only an empty Spacer 80 dp tall, giving blank vertical
 * space.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsUsersScreenKtClosure3 : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // Modifier.height fixes only the height, so the Spacer's width stays at its minimum of zero.
    Spacer(Modifier.height(80.dp))
  }
}
