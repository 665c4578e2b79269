/*
 * Supplies the composable content for one navigation destination: it shows the audits screen and
 * pops the controller's back stack when that screen reports a back click.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import co.welralio.app.ui.screen.operations.audits.AuditsScreen

internal class NavGraphHostKojaNavHostClosure1x8(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The scope and entry are not read, and the result of popBackStack is discarded.
        AuditsScreen(onBackClick = { navController.popBackStack() })
    }

}
