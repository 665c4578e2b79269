/*
 * Destination content for the navigation host that draws TripsScreen and does not use the
 * animation scope or back-stack entry it is given.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import co.welralio.app.ui.screen.reports.screen.TripsScreen

internal class NavGraphHostKojaNavHostClosure1x12(
  private val navController : NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    screen : AnimatedContentScope,
    stack  : NavBackStackEntry
  ) {
    // Each composition builds a new NavGraphHostKojaNavHostClosure1x12x1 around this same
    // controller.
    TripsScreen(ScreenDestination.TripsScreen.route, NavGraphHostKojaNavHostClosure1x12x1(navController))
  }
}
