/*
 * Builds one map marker per entry in the current UI state's listDoteDevices and adds each marker
 * to the view model's clusterer. Each marker gets the id "Dote", the row drawable and a click
 * listener that attaches an info window for its entry, opens it and animates the map to the
 * marker. clusterer and mapController must be non-null, or the !! operators throw.
 */
package co.welralio.app.ui.screen.base.history

import android.content.Context
import android.util.Log
import co.welralio.app.R
import co.welralio.app.ui.component.osm.DoteInfoWindows
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

internal class HistoryScreenViewModelMapMarkerDotePointClosure1x2 (private val model: HistoryScreenViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is read once from the current state, so entries added later get no marker from
        // this call.
        val dotePoints = model._uiState.value.listDoteDevices
            val doteClusterer = model.clusterer
            dotePoints.forEach {
                val dotePoint = Marker(model.map)
                dotePoint.id = "Dote"
                // An entry without a location, or with a missing coordinate, is placed at 0.0 for
                // that coordinate.
                dotePoint.position = GeoPoint(it.location?.latitude ?: 0.0, it.location?.longitude ?: 0.0)
                dotePoint.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                dotePoint.icon = context.resources.getDrawable(R.drawable.row, null)
                // The info window is built on every click from the entry captured in this loop
                // pass, and returning true marks the click as handled.
                dotePoint.setOnMarkerClickListener { marker, mapView ->
                    marker.infoWindow = DoteInfoWindows(
                        mapView!!,
                        it,
                        model.remoteHistoryRepository,
                        model.dataStore
                    )
                    marker.showInfoWindow()
                    val mapController = model.mapController
                        mapController!!.animateTo(marker.position)
                        Log.i("SIZEOFPOINTDEVICES", "${marker.position}--")
                    true
                }
                doteClusterer!!.add(dotePoint)
            }
    }
}
