/*
 * Draws an osmdroid map marker with a text label in a white rounded box above the marker's screen
 * position. The init block styles both paints once. Each non-shadow draw lets Marker draw its icon
 * first, then measures the label with textPaint and sizes the box from the fixed padding and
 * margin fields.
 */
package co.welralio.app.utils.osm

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import co.welralio.app.R
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * In init, mapView is dereferenced on API 26 and above to load the font. draw reads mLabel with
 * !!, so the label must be set before the marker is drawn.
 */
class OsmMarkerWithLabel(mapView: MapView?, label: String?) : Marker(mapView) {

    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private val horizontalPadding = 50
    private val verticalPadding = 20
    private val marginBottom = 20
    private val cornerRadius = 10f
    private val shadowRadius = 5f
    private val shadowColor = Color.GRAY

    var mLabel: String? = label
    var textPaint: Paint? = Paint()
    var backgroundPaint: Paint? = Paint()

    init {
        textPaint!!.color = shadowColor
        textPaint!!.textSize = 40f
        textPaint!!.isAntiAlias = true
        textPaint!!.textAlign = Paint.Align.CENTER
        textPaint!!.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mapView!!.context.resources.getFont(R.font.iransans)
        } else {
            null
        }
        backgroundPaint!!.color = Color.WHITE
        backgroundPaint!!.style = Paint.Style.FILL
        backgroundPaint!!.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(c: Canvas, osmv: MapView?, shadow: Boolean) {
        if (!shadow) draw(c, osmv)
    }

    fun draw(c: Canvas, osmv: MapView?) {
        super.draw(c, osmv,false)
        val mPositionPixels = this.mPositionPixels
        val bounds = Rect()
        val label = mLabel!!
        textPaint!!.getTextBounds(label, 0, label.length, bounds)
        val textWidth = bounds.width()
        val textHeight = bounds.height()
        // Example: label bounds of 80 by 30 at position (500, 400) give a box from x 410 to 590
        // and y 230 to 300, so its height is textHeight plus twice verticalPadding.
        val x = textWidth / 2
        val backgroundRect = RectF(
            (mPositionPixels.x - x - horizontalPadding).toFloat(),
            (mPositionPixels.y - 100 - textHeight - marginBottom - verticalPadding).toFloat(),
            (mPositionPixels.x + x + horizontalPadding).toFloat(),
            (mPositionPixels.y - 100 - marginBottom + verticalPadding).toFloat()
        )
        c.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint!!)
        // The baseline is the box centre plus half the text height (integer division), here 265 +
        // 15 = 280, which centres the glyphs vertically.
        c.drawText(
            mLabel ?: "",
            backgroundRect.centerX(),
            backgroundRect.centerY() + textHeight / 2,
            textPaint!!
        )
    }

}
