/*
 * Destination content for UsersScreen. It reads the userId argument from the back-stack entry,
 * sends change requests through appChangeScreen, and handles back presses with popBackStack on the
 * stored controller.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import co.welralio.app.ui.screen.base.profile.users.screen.UsersScreen

internal class NavGraphHostKojaNavHostClosure1x14(
  private val navController : NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  /**
   * This covers the cast of the onChange map to Map<String, Any>, which type erasure leaves
   * unchecked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke(
    screen : AnimatedContentScope,
    stack  : NavBackStackEntry
  ) {
    // A missing argument is passed on as the text "null"
    val userId = (stack.arguments?.getString("userId").toString())
    UsersScreen(
      userId   = userId,
      onChange = { type, map -> appChangeScreen(navController, type, map as Map<String, Any>) },
      onBack   = { navController.popBackStack() }
    )
  }
}
