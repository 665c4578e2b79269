package co.welralio.app.ui.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The destinations of [KojaNavHost] besides the bottom-bar tabs ([TopLevelDestination]).
 */
sealed class ScreenDestination(val route: String) {
    data object NotificationsScreen : ScreenDestination("NotificationsScreen")
    data object MessagesScreen : ScreenDestination("MessagesScreen")
    data object WalletScreen : ScreenDestination("WalletScreen")
    data object CommandsScreen : ScreenDestination("CommandsScreen")
    data object AuditsScreen : ScreenDestination("AuditsScreen")
    data object SessionsScreen : ScreenDestination("SessionsScreen")
    data object RoutingDetailsScreen : ScreenDestination("RoutingDetailsScreen")
    data object SpeedsScreen : ScreenDestination("SpeedsScreen")
    data object TripsScreen : ScreenDestination("TripsScreen")
    data object StopsScreens : ScreenDestination("StopsScreens")

    data object UsersScreen : ScreenDestination("UsersScreen/{userId}") {
        val navArguments = listOf(navArgument("userId") { type = NavType.StringType })
        fun createRoute(userId: String) = "UsersScreen/$userId"
    }

    data object UserDetailScreen : ScreenDestination("UserDetailScreen/{subUserId}") {
        val navArguments = listOf(navArgument("subUserId") { type = NavType.StringType })
        fun createRoute(subUserId: String) = "UserDetailScreen/$subUserId"
    }
}
