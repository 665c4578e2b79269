package co.welralio.app.ui.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import co.welralio.app.R
import co.welralio.app.ui.component.AppBottomBarComponent
import co.welralio.app.ui.navigation.KojaNavHost
import co.welralio.app.ui.theme.MainApplicationTheme

/**
 * The content of [MainActivity]: the four tabs of the bottom bar around [KojaNavHost].
 * A first back press on a tab only warns; a second one within two seconds leaves the app.
 */
@Composable
fun MainApplicationApp() {
    val context = LocalContext.current
    val navController = rememberNavController()
    MainApplicationTheme {
        Scaffold(
            bottomBar = {
                AppBottomBarComponent(
                    navController = navController,
                    onSelect = {},
                    onEvent = { Toast.makeText(context, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show() }
                )
            }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                KojaNavHost(navController)
            }
        }
    }
}
