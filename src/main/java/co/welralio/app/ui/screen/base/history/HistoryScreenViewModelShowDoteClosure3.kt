/*
 * Predicate that returns true for any CustomRadiusMarkerCluster overlay, whatever its id. Every
 * other overlay type yields false.
 */
package co.welralio.app.ui.screen.base.history

import co.welralio.app.utils.osm.CustomRadiusMarkerCluster
import org.osmdroid.views.overlay.Overlay

internal object HistoryScreenViewModelShowDoteClosure3 : (Overlay) -> Boolean {
	override fun invoke(overlay: Overlay): Boolean {
		return overlay is CustomRadiusMarkerCluster
	}
}
