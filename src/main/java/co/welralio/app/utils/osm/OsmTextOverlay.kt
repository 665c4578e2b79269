/*
 * Draws a fixed string centred on one geographic point. Its pixel position is recomputed from the
 * map projection on every non-shadow draw.
 */
package co.welralio.app.utils.osm

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

class OsmTextOverlay(private val geoPoint: GeoPoint, private val text: String) : Overlay() {

    private val paint: Paint = Paint().apply {
        color = Color.BLACK
        textSize = 40f
    }
    
    override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {
        super.draw(canvas, mapView, shadow)
        // Nothing is drawn on the shadow pass, when there is no canvas, or while the map has no
        // projection.
        if (!shadow && canvas != null) {
            val projection = mapView?.projection
            if (projection != null) {
                val pixelPoint = projection.toPixels(geoPoint, null)
                // Calculate center position for text
                val bounds = Rect()
                paint.getTextBounds(text, 0, text.length, bounds)
                val textWidth = paint.measureText(text)
                val textHeight = bounds.height()
                // Width comes from measureText and height from the glyph bounds. For a width of
                // 100 and a height of 30 at pixel (200, 300), the text starts at x 150 with its
                // baseline at 315.
                val xPos = pixelPoint.x - (textWidth / 2).toInt()
                val yPos = pixelPoint.y + textHeight / 2

                canvas.drawText(text, xPos.toFloat(), yPos.toFloat(), paint)
            }
        }
    }
}
