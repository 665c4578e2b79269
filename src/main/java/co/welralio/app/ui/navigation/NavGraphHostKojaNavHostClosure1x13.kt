/*
 * Destination content that draws StopsScreens with its fixed route and a callback to leave it. It
 * reads neither the back-stack entry nor the animation scope.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import co.welralio.app.ui.screen.reports.screen.StopsScreens

internal class NavGraphHostKojaNavHostClosure1x13(
  private val navController : NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    screen : AnimatedContentScope,
    stack  : NavBackStackEntry
  ) {
    // The lambda pops the controller's back stack, which returns to the screen below this one.
    StopsScreens(ScreenDestination.StopsScreens.route, { navController.popBackStack() })
  }
}
