/*
 * Draws a filled dot inside a square border, both in the same color, with the border width and dot
 * radius given in dp.
 */
package co.welralio.app.ui.component.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

@Composable
fun AppDotePrimary(
    color: Color,
    listColor: List<Color>,
    with: Dp,
    radius: Dp,
) {

    Canvas(
        modifier = Modifier.then(
            Modifier
                .border(
                    width = with,
                    color = color,
                )
        )) {
        // The radius is converted to pixels for the current density, and the circle is centred in
        // the canvas by default.
        drawCircle(brush = SolidColor(color), radius = radius.toPx())
    }
}
