/*
 * Predicate that returns true only for a Polyline overlay whose id is "PolyLine". Markers and
 * other ids yield false.
 */
package co.welralio.app.ui.screen.base.history

import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline

internal object HistoryScreenViewModelShowPolyLineClosure2 : (Overlay) -> Boolean {
	override fun invoke(overlay: Overlay): Boolean {
		return overlay is Polyline && overlay.id == "PolyLine"
	}
}
