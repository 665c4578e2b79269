/*
 * Vertical gradient brushes for app bars. The first two are identical and run from the secondary
 * light color at the top to the primary light color at the bottom.
 */
package co.welralio.app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val gradientBrushAppBar =Brush.verticalGradient(listOf(appSecondaryLightColor, appPrimaryLightColor))
val GradientBrushAppBar2 =Brush.verticalGradient(listOf(appSecondaryLightColor, appPrimaryLightColor))
/**
 * Ends on the same literal as appPrimaryLightColor and starts from a darker blue.
 */
val GradientBrushAppBar3 =Brush.verticalGradient(listOf(Color(0xFF0E4C85), Color(0xFF1971C2)))
