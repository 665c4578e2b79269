/*
 * Wraps composable content in MaterialTheme and recolors the hosting Activity's system bars. The
 * color scheme is always LightColorScheme, and darkTheme only drives the status-bar icon
 * appearance flag. Typography is chosen from the application locales. Each successful composition
 * runs three SideEffect blocks, skipped in layout preview, which set the status bar to the primary
 * color and the navigation bar to black.
 */
package co.welralio.app.ui.theme

import android.app.Activity

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

private val LightColorScheme = lightColorScheme(
    primary = appPrimaryLightColor,
    secondary = appSecondaryLightColor,
    error = AppErrorColor,
    onError = AppOnErrorColor,
    errorContainer = AppErrorColor,
    onErrorContainer = AppOnErrorColor

)

private val DarkColorScheme = darkColorScheme(

)

@Composable
fun MainApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = LightColorScheme
    val typography = lightTypography
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            view.context
            // Requires the view's context to be the Activity itself; any other context type makes
            // this cast throw.
            val currentWindow = (view.context as Activity).window
            currentWindow.statusBarColor = appPrimaryLightColor.toArgb()
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars =
                darkTheme
        }
    }
    if (!view.isInEditMode) {
        SideEffect {
            val currentWindow = (view.context as Activity).window
            currentWindow.statusBarColor = colorScheme.primary.toArgb()
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars =
                darkTheme
        }
    }

    if (!view.isInEditMode) {
        SideEffect {
            val currentWindow = (view.context as Activity).window
            currentWindow.navigationBarColor = Color.Black.toArgb()
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars =
                darkTheme
        }
    }
    // lightTypography is chosen when the locale tag string contains "en" anywhere, for example
    // "en-US" or "fr,en". An empty locale list yields an empty string, which falls through to
    // lightTypography2.
    val currentLanguages = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    MaterialTheme(
        colorScheme = colorScheme, typography = if (currentLanguages.contains("en"))
            lightTypography
        else
            lightTypography2,
        content = content
    )
}
