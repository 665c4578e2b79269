/*
 * Supplies the composable content for one navigation destination: it shows the sessions screen
 * and, on its back click, pops the controller's back stack to the previous destination.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import co.welralio.app.ui.screen.operations.sessions.SessionsScreen

internal class NavGraphHostKojaNavHostClosure1x9(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The scope and entry are not read, and popBackStack's Boolean result is discarded.
        SessionsScreen(onBackClick = { navController.popBackStack() })
    }

}
