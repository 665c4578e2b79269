package co.welralio.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import co.welralio.app.ui.screen.base.monitor.MonitorScreen
import co.welralio.app.ui.screen.reports.screen.RoutingDetailsScreen
import co.welralio.app.ui.screen.reports.screen.SpeedsScreen

/**
 * Creates a NavHost with the specified navController and destinations.
 *
 * @param navController The NavHostController used for navigation.
 */
@Composable
fun KojaNavHost(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = TopLevelDestination.MonitorScreen.route
    ) {
        composable(TopLevelDestination.MonitorScreen.route) {
            MonitorScreen(
                    changeScreen = { appChangeScreen(navController, it, emptyMap()) }
                )
            }
        composable(TopLevelDestination.AccountScreen.route) {
            NavGraphHostKojaNavHostClosure1x3(navController)(this, it)
        }
        composable(ScreenDestination.RoutingDetailsScreen.route) {
            RoutingDetailsScreen(pageType = ScreenDestination.RoutingDetailsScreen.route, onBackClick = {navController.popBackStack()})
        }
        composable(ScreenDestination.SpeedsScreen.route) {
            SpeedsScreen(ScreenDestination.SpeedsScreen.route, onBackClick = {navController.popBackStack()})
        }
        composable(ScreenDestination.TripsScreen.route) {
            NavGraphHostKojaNavHostClosure1x12(navController)(this, it)
        }
        composable(ScreenDestination.StopsScreens.route) {
            NavGraphHostKojaNavHostClosure1x13(navController)(this, it)
        }
        /* destinations whose screens are not in the build yet:
        composable(TopLevelDestination.HistoryScreen.route) {
            Coming()
        }
        composable(TopLevelDestination.DevicesScreen.route,
            content = NavGraphHostKojaNavHostClosure1x2(navController))
        composable(ScreenDestination.NotificationsScreen.route,
            content = NavGraphHostKojaNavHostClosure1x4(navController))
        composable(ScreenDestination.MessagesScreen.route,
            content = NavGraphHostKojaNavHostClosure1x5(navController))
        composable(ScreenDestination.WalletScreen.route,
            content = NavGraphHostKojaNavHostClosure1x6(navController))
        composable(ScreenDestination.CommandsScreen.route,
            content = NavGraphHostKojaNavHostClosure1x7(navController))
        composable(ScreenDestination.AuditsScreen.route,
            content = NavGraphHostKojaNavHostClosure1x8(navController))
        composable(ScreenDestination.SessionsScreen.route,
            content = NavGraphHostKojaNavHostClosure1x9(navController))
        composable(ScreenDestination.UsersScreen.route,
            arguments = ScreenDestination.UsersScreen.navArguments,
            content = NavGraphHostKojaNavHostClosure1x14(navController))
        composable(ScreenDestination.UserDetailScreen.route ,
            arguments = ScreenDestination.UserDetailScreen.navArguments) {
            userDetailScreen()
        }
        */
    }
}


/**
 * Function to handle navigation from one screen to another by taking into account the provided [type] parameter.
 * It also takes an optional [parameter] which can be used as additional parameters to pass to the target screen.
 *
 * @param navController The [NavController] used for navigation.
 * @param type The type of the screen to navigate to.
 * @param parameter Optional parameter(s) to pass to the target screen.
 */
fun appChangeScreen(navController: NavController, type: String, parameter: Map<String, Any>?) {
    if (type == ScreenDestination.NotificationsScreen.route) {
        navController.navigate(ScreenDestination.NotificationsScreen.route)
    }
    if (type == ScreenDestination.MessagesScreen.route) {
        navController.navigate(ScreenDestination.MessagesScreen.route)
    }
    if (type == TopLevelDestination.DevicesScreen.route) {
        navController.navigate(TopLevelDestination.DevicesScreen.route)
    }
    if (type == TopLevelDestination.HistoryScreen.route) {
        navController.navigate(TopLevelDestination.HistoryScreen.route)
    }
    if (type == ScreenDestination.WalletScreen.route) {
        navController.navigate(ScreenDestination.WalletScreen.route)
    }
    if (type == ScreenDestination.CommandsScreen.route) {
        navController.navigate(ScreenDestination.CommandsScreen.route)
    }
    if (type == ScreenDestination.AuditsScreen.route) {
        navController.navigate(ScreenDestination.AuditsScreen.route)
    }
    if (type == ScreenDestination.SessionsScreen.route) {
        navController.navigate(ScreenDestination.SessionsScreen.route)
    }
    if (type == ScreenDestination.RoutingDetailsScreen.route) {
        navController.navigate(ScreenDestination.RoutingDetailsScreen.route)
    }
    if (type == ScreenDestination.SpeedsScreen.route) {
        navController.navigate(ScreenDestination.SpeedsScreen.route)
    }
    if (type == ScreenDestination.TripsScreen.route) {
        navController.navigate(ScreenDestination.TripsScreen.route)
    }
    if (type == ScreenDestination.StopsScreens.route) {
        navController.navigate(ScreenDestination.StopsScreens.route)
    }
    if (type == ScreenDestination.UsersScreen.route && parameter != null && !parameter.isEmpty()) {
        if (parameter.containsKey("userId") ) {
            navController.navigate(ScreenDestination.UsersScreen.createRoute(parameter["userId"].toString()))
        }
    }
    if (type == ScreenDestination.UserDetailScreen.route && parameter != null && !parameter.isEmpty()) {
        if (parameter.containsKey("subUserId") ) {
            navController.navigate(ScreenDestination.UserDetailScreen.createRoute(parameter["subUserId"].toString()))
        }
    }
}

/**
 * Navigates to [destination], popping up to the graph's start destination and restoring state.
 */
fun NavController.popUpTo(destination: String) {
    navigate(destination) {
        popUpTo(graph.findStartDestination().id, NavGraphHostPopUpToClosure1x1)
        restoreState = true
    }
}
