/*
 * Map overlay that labels a linear barrier by drawing its name, in the barrier's hex color, at a
 * supplied midpoint. It draws only the text, not the line.
 */
package co.welralio.app.ui.screen.base.monitor

import android.graphics.Canvas
import android.graphics.Paint
import co.welralio.app.data.model.map.BarriersResult
import co.welralio.app.utils.app.ColorController
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

class MonitorScreenViewModeProvideDrawLinearBarriersClosure internal constructor(private val barriersResult: BarriersResult, private val middleLatitude: Double, private val middleLongitude: Double) : Overlay() {

    override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {
        // The shadow flag is not checked here, so the label is drawn on every pass.
        if (canvas != null && mapView != null) {
            val textPaint = Paint().apply {
                color = ColorController.hexColorToIntColor("#${barriersResult.color}")
                textSize = 34f
            }

            val text = barriersResult.name
            val geoPoint = GeoPoint(middleLatitude, middleLongitude)
            val point = mapView.projection.toPixels(geoPoint, null)
            // The label's left end and baseline sit on the midpoint, so it starts there rather
            // than being centered on it.
            canvas.drawText(text, point.x.toFloat(), point.y.toFloat(), textPaint)
        }
    }
}
