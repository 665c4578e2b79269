/*
 * Destination content that shows CommunicationsHeaderScreen with the MessagesScreen route. It goes
 * back when the screen's trailing callback fires.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import co.welralio.app.ui.screen.communication.screen.CommunicationsHeaderScreen

internal class NavGraphHostKojaNavHostClosure1x5(
  private val navController : NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    screen : AnimatedContentScope,
    stack  : NavBackStackEntry
  ) {
    // This matches the notifications destination except for this route value.
    CommunicationsHeaderScreen(route = ScreenDestination.MessagesScreen.route) {
      // The callback pops the controller's back stack to leave this screen.
      navController.popBackStack()
    }
  }
}
