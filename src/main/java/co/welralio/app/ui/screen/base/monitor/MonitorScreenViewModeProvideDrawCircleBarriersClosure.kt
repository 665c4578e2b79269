/*
 * Map overlay that draws a barrier as a circle around a fixed geographic center, with the radius
 * given in meters, a translucent fill, a solid outline and the barrier's name centered on top. All
 * three paints take their color from the barrier's hex color string, with a leading # added.
 */
package co.welralio.app.ui.screen.base.monitor

import android.graphics.Canvas
import android.graphics.Paint
import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.utils.app.ColorController
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

class MonitorScreenViewModeProvideDrawCircleBarriersClosure internal constructor(private val centerGeoPoint: GeoPoint, private val barriersResult: BarriersResult) : Overlay() {

    override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {
        if (canvas == null || mapView == null) return
        // Only the non-shadow pass draws, so a call with shadow set produces nothing.
        if (shadow) return

        val projection = mapView.projection
        val centerPoint = projection.toPixels(centerGeoPoint, null)
        // The conversion runs on every draw, so the circle rescales with the current zoom.
        val widthInPixels = projection.metersToPixels(barriersResult.radius.toFloat())

        val paintFill = Paint().apply {
            color = ColorController.hexColorToIntColor("#${barriersResult.color}")
            // This alpha replaces the color's own alpha, so the fill is about 20% opaque (50/255)
            // and the map shows through.
            alpha = 50
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val paintStroke = Paint().apply {
            color = ColorController.hexColorToIntColor("#${barriersResult.color}")
            style = Paint.Style.STROKE
            strokeWidth = 5f
            isAntiAlias = true
        }

        val textPaint = Paint().apply {
            color = ColorController.hexColorToIntColor("#${barriersResult.color}")
            textSize = 34f
            isAntiAlias = true
        }

        val text = barriersResult.name
        val textWidth = textPaint.measureText(text)
        val textHeight = textPaint.textSize
        val textX = centerPoint.x.toFloat() - (textWidth / 2)
        // Shifting the baseline down by half the text size roughly centers the text vertically.
        // With a textSize of 34, the baseline sits 17 px below the center.
        val textY = centerPoint.y.toFloat() + (textHeight / 2)

        canvas.drawCircle(centerPoint.x.toFloat(), centerPoint.y.toFloat(), widthInPixels, paintFill)
        canvas.drawCircle(centerPoint.x.toFloat(), centerPoint.y.toFloat(), widthInPixels, paintStroke)
        canvas.drawText(text, textX, textY, textPaint)
    }
}
