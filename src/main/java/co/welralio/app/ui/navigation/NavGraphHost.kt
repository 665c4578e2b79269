package co.welralio.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import co.welralio.app.ui.screen.base.history.HistoryScreen
import co.welralio.app.ui.screen.base.monitor.MonitorScreen
import co.welralio.app.ui.screen.base.profile.users.screen.UserDetailScreen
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
        composable(ScreenDestination.WalletScreen.route) {
            NavGraphHostKojaNavHostClosure1x6(navController)(this, it)
        }
        composable(ScreenDestination.CommandsScreen.route) {
            NavGraphHostKojaNavHostClosure1x7(navController)(this, it)
        }
        composable(ScreenDestination.AuditsScreen.route) {
            NavGraphHostKojaNavHostClosure1x8(navController)(this, it)
        }
        composable(ScreenDestination.SessionsScreen.route) {
            NavGraphHostKojaNavHostClosure1x9(navController)(this, it)
        }
        composable(ScreenDestination.UsersScreen.route,
            arguments = ScreenDestination.UsersScreen.navArguments) {
            NavGraphHostKojaNavHostClosure1x14(navController)(this, it)
        }
        composable(ScreenDestination.UserDetailScreen.route ,
            arguments = ScreenDestination.UserDetailScreen.navArguments) {
            UserDetailScreen()
        }
        composable(TopLevelDestination.HistoryScreen.route) {
            HistoryScreen()
        }
        composable(TopLevelDestination.DevicesScreen.route) {
            NavGraphHostKojaNavHostClosure1x2(navController)(this, it)
        }
        composable(ScreenDestination.NotificationsScreen.route) {
            NavGraphHostKojaNavHostClosure1x4(navController)(this, it)
        }
        composable(ScreenDestination.MessagesScreen.route) {
            NavGraphHostKojaNavHostClosure1x5(navController)(this, it)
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
