/*
 * Material 3 shape scale for the app, with rounded corners growing by 2 dp per step, from 4 dp at
 * extraSmall to 12 dp at extraLarge.
 */
package co.welralio.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val RoundCornerShape = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(6.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(10.dp),
    extraLarge = RoundedCornerShape(12.dp),
)
