// Stand-in for osmbonuspack (com.github.MKergall:osmbonuspack), which no registry here serves: an overlay that
// groups its markers by screen radius. Below the max clustering zoom level, markers closer than the radius (in
// pixels) to a cluster's first marker join it; a cluster of one shows its marker, a bigger one shows the cluster
// icon with its count, and a tap on it zooms onto its markers. It reclusters when the zoom level or the markers change.
package org.osmdroid.bonuspack.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

/** Markers shown as one. */
class StaticCluster(val position: org.osmdroid.util.GeoPoint) {
    val items = mutableListOf<Marker>()
    var marker: Marker? = null
    val boundingBox: BoundingBox get() = BoundingBox.fromGeoPoints(items.map { it.position })
}

open class RadiusMarkerClusterer(private val context: Context) : Overlay() {
    private val items = mutableListOf<Marker>()
    private var clusters = listOf<StaticCluster>()
    private var clusteredZoom = -1
    private var clusteredCount = -1
    private var radiusInPixels = 100
    private var maxClusteringZoomLevel = 17
    private var clusterIcon: Bitmap? = null
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 15 * context.resources.displayMetrics.density
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    @JvmField var mAnchorU = Marker.ANCHOR_CENTER
    @JvmField var mAnchorV = Marker.ANCHOR_CENTER
    @JvmField var mTextAnchorU = Marker.ANCHOR_CENTER
    @JvmField var mTextAnchorV = Marker.ANCHOR_CENTER

    fun add(marker: Marker) {
        items += marker
    }

    fun getItems(): List<Marker> = items

    fun setRadius(radius: Int) {
        radiusInPixels = radius
    }

    fun setMaxClusteringZoomLevel(zoom: Int) {
        maxClusteringZoomLevel = zoom
    }

    fun setIcon(icon: Bitmap) {
        clusterIcon = icon
    }

    fun getTextPaint(): Paint = textPaint

    /** The clusters as last drawn. */
    fun getClusters(): List<StaticCluster> = clusters

    private fun cluster(mapView: MapView): List<StaticCluster> {
        val projection = mapView.projection
        val left = items.toMutableList()
        val result = mutableListOf<StaticCluster>()
        while (left.isNotEmpty()) {
            val first = left.removeAt(0)
            val cluster = StaticCluster(first.position).apply { items += first }
            if (mapView.zoomLevelDouble <= maxClusteringZoomLevel) {
                val center = projection.toPixels(first.position, Point())
                left.filter {
                    val p = projection.toPixels(it.position, Point())
                    Math.hypot((p.x - center.x).toDouble(), (p.y - center.y).toDouble()) <= radiusInPixels
                }.forEach {
                    cluster.items += it
                    left.remove(it)
                }
            }
            cluster.marker = if (cluster.items.size == 1) first else clusterMarker(cluster, mapView)
            result += cluster
        }
        return result
    }

    private fun clusterMarker(cluster: StaticCluster, mapView: MapView): Marker {
        val icon = (clusterIcon ?: Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) })
            .copy(Bitmap.Config.ARGB_8888, true)
        val text = cluster.items.size.toString()
        Canvas(icon).drawText(
            text, mTextAnchorU * icon.width, mTextAnchorV * icon.height - (textPaint.descent() + textPaint.ascent()) / 2, textPaint
        )
        return Marker(mapView).apply {
            position = cluster.position
            title = text
            setInfoWindow(null)
            setAnchor(mAnchorU, mAnchorV)
            this.icon = BitmapDrawable(mapView.context.resources, icon)
            setOnMarkerClickListener { _, map ->
                map.zoomToBoundingBox(cluster.boundingBox.increaseByScale(2.3f), true)
                true
            }
        }
    }

    private fun clusters(mapView: MapView): List<StaticCluster> {
        val zoom = mapView.zoomLevelDouble.toInt()
        if (zoom != clusteredZoom || items.size != clusteredCount) {
            clusters = cluster(mapView)
            clusteredZoom = zoom
            clusteredCount = items.size
        }
        return clusters
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (shadow) return
        clusters(mapView).forEach { it.marker?.draw(canvas, mapView, false) }
    }

    override fun onSingleTapConfirmed(event: MotionEvent, mapView: MapView): Boolean =
        clusters(mapView).reversed().any { it.marker?.onSingleTapConfirmed(event, mapView) == true }
}
