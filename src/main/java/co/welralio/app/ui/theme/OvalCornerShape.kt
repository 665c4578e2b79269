/*
 * Provides a Compose Shape whose outline is a single oval path.
 */
package co.welralio.app.ui.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// The constructor size is unused; the oval always fills the given bounds.
class OvalCornerShape(size: Dp) : Shape {
    /**
     * Compose calls this with the current bounds. Density and layoutDirection are ignored, so the
     * outline is the same in RTL layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        path = Path().apply {
            // toRect spans (0,0) to (width,height), so 40×20 bounds give a 40-wide, 20-tall
            // ellipse rather than a circle.
            addOval(size.toRect())
        }
    )
}
