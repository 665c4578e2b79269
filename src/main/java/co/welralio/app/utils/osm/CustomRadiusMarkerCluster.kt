package co.welralio.app.utils.osm

import android.content.Context
import co.welralio.app.R
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.utils.BonusPackHelper
import org.osmdroid.views.overlay.Marker

/** The clusterer of the History tab's dots: the dot icon as the cluster icon, its count on it. */
class CustomRadiusMarkerCluster(context: Context) : RadiusMarkerClusterer(context) {
    init {
        setIcon(BonusPackHelper.getBitmapFromVectorDrawable(context, R.drawable.row))
        getTextPaint().textSize = 30f
        mAnchorV = Marker.ANCHOR_BOTTOM
        mTextAnchorU = 0.70f
        mTextAnchorV = 0.27f
    }
}
