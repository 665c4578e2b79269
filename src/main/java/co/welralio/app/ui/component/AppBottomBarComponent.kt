/*
 * Draws a four-tab bottom navigation bar and handles a two-step back press. The highlighted tab
 * follows the route of the current back stack entry. A tap reports the route through onSelect and
 * then navigates to it. While backPressState is Idle, BackHandler takes the back press, arms the
 * state and raises a flag that makes onEvent run once. While the state is armed, back presses pass
 * through to outer handlers.
 */
package co.welralio.app.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import co.welralio.app.ui.navigation.TopLevelDestination
import co.welralio.app.utils.extension.nonScaledSp
import kotlinx.coroutines.delay

@Composable
fun AppBottomBarComponent(
    navController: NavController,
    onSelect: (Screen: String) -> Unit,
    onEvent: () -> Unit,
) {
    val context = LocalContext.current
    // List order sets the left-to-right tab order, and each entry supplies the title, icon and
    // route used below.
    val listScreens: List<TopLevelDestination> = listOf(
        TopLevelDestination.MonitorScreen,
        TopLevelDestination.HistoryScreen,
        TopLevelDestination.DevicesScreen,
        TopLevelDestination.AccountScreen
    )

    BottomNavigation(
        backgroundColor = Color(0xFF1D1E22),
        contentColor = Color.Gray
    ) {
        // Reading the back stack as state recomposes the bar after each navigation. A null route,
        // as before the graph is set, leaves every tab unselected.
        val navBackStackEntry = navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry.value?.destination?.route

        listScreens.forEach { screen ->
            BottomNavigationItem(
                label = {
                    Text(
                        text = context.getString(screen.title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.nonScaledSp),
                        color = Color.White
                    )
                },
                alwaysShowLabel = true,
                selectedContentColor = Color.White,
                unselectedContentColor = Color.White,
                icon = { Icon(painter = painterResource(screen.icon), contentDescription = "") },
                selected = currentRoute == screen.route,
                onClick = {
                    onSelect(screen.route)
                    navController.navigate(screen.route) {
                        // Popping to the start route without inclusive keeps the start
                        // destination. For example, with Monitor as start, tapping History and
                        // then Devices leaves Monitor, Devices. If there is no start route,
                        // nothing is popped.
                        navController.graph.startDestinationRoute?.let {
                            popUpTo(it)
                        }
                        // Tapping the tab that is already on top does not push a duplicate entry.
                        launchSingleTop = true
                    }
                },
                modifier = Modifier
                    .background(
                        color = if (currentRoute == screen.route) Color(0xFF339AF0) else Color.Transparent
                    )
            )
        }
    }


    var backPressState by remember { mutableStateOf<BackPress>(BackPress.Idle) }
    var showToast by remember { mutableStateOf(false) }

    // onEvent runs during the recomposition that follows the flag flip, and clearing the flag
    // limits it to one call per press.
    if (showToast) {
        onEvent()
        showToast = false
    }

    // A first back press stays armed for two seconds before resetting
    LaunchedEffect(key1 = backPressState) {
        // A change of key restarts this effect, so the return to Idle relaunches it and it does
        // nothing.
        if (backPressState == BackPress.InitialTouch) {
            delay(timeMillis = 2000)
            backPressState = BackPress.Idle
        }
    }

    // The handler is enabled only in Idle, so a second press within the window reaches the outer
    // dispatcher.
    BackHandler(backPressState == BackPress.Idle) {
        backPressState = BackPress.InitialTouch
        showToast = true
    }
}
