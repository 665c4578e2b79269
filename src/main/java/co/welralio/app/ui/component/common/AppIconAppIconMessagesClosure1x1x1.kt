/*
 * Supplies a draw callback that paints a solid dot with a 4 dp radius, centred in the area it is
 * given.
 */
package co.welralio.app.ui.component.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws the small indicator dot on the messages icon.
internal object AppIconAppIconMessagesClosure1x1x1 : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The dp value is converted using the scope's density, so the dot keeps its on-screen
            // size.
            drawCircle(brush = SolidColor(Color(0xFFD8608C)), radius = 4.dp.toPx())
        }
    }
}
