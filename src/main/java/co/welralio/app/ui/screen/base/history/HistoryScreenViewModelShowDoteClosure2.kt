/*
 * Predicate that returns true only for a Marker overlay whose id is "Dote". Other overlays yield
 * false.
 */
package co.welralio.app.ui.screen.base.history

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

internal object HistoryScreenViewModelShowDoteClosure2 : (Overlay) -> Boolean {
	override fun invoke(overlay: Overlay): Boolean {
		return overlay is Marker && overlay.id == "Dote"
	}
}
