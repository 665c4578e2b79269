/*
 * Holds one shared instance of each composable content slot, so every read returns the same object
 * instead of a fresh lambda. lambda_4 through lambda_8 point at the UserDetailScreenLambda
 * objects, whose labels alternate between register and cancel.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared, stateless composable lambdas used by UserDetailScreen.
object ComposableSingletonsUserDetailScreenKt {
  /**
   * The receiver is LazyItemScope, so this slot fits a lazy list item, unlike the RowScope slots
   * below.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = ComposableSingletonsUserDetailScreenKtClosure

  internal val lambda_2: @Composable RowScope.() -> Unit = ComposableSingletonsUserDetailScreenKtClosure2

  internal val lambda_3: @Composable RowScope.() -> Unit = ComposableSingletonsUserDetailScreenKtClosure3

  /**
   * Register label; lambda_6 and lambda_8 render the same text.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = UserDetailScreenLambda4

  /**
   * Cancel label, matching lambda_7.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = UserDetailScreenLambda5

  internal val lambda_6: @Composable RowScope.() -> Unit = UserDetailScreenLambda6

  internal val lambda_7: @Composable RowScope.() -> Unit = UserDetailScreenLambda7

  internal val lambda_8: @Composable RowScope.() -> Unit = UserDetailScreenLambda8
}
