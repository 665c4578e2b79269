/*
 * Destination content that shows WalletScreen and lets it leave by popping the stored controller's
 * back stack. The animation scope and back-stack entry go unused.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import co.welralio.app.ui.screen.operations.wallet.WalletScreen

internal class NavGraphHostKojaNavHostClosure1x6(
  private val navController : NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    screen : AnimatedContentScope,
    stack  : NavBackStackEntry
  ) {
    // The trailing lambda is the only callback WalletScreen receives here.
    WalletScreen {
      navController.popBackStack()
    }
  }
}
