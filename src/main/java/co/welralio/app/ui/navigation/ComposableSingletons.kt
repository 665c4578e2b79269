/*
 * Holds two composable lambdas, each built once and reused, that render a screen for a back stack
 * entry while ignoring the animation scope and the entry.
 */
package co.welralio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import co.welralio.app.ui.screen.base.history.HistoryScreen
import co.welralio.app.ui.screen.base.profile.users.screen.UserDetailScreen

// Shared composable lambdas used as navigation destination content in NavGraphHost.
object `ComposableSingletons$NavGraphHostKt` {
    /**
     * Shows HistoryScreen; the cast to Function4 exposes the Composer and Int parameters Compose
     * adds to composable lambdas.
     */
    internal val `lambda-1`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1414112989, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            HistoryScreen()
        } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Shows UserDetailScreen without reading the back stack entry, so no route arguments reach it
     * here.
     */
    internal val `lambda-2`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1757577122, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            UserDetailScreen()
        } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
