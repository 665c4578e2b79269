/*
 * Predicate that returns true only for a Marker overlay whose id is "Alert". Other overlays yield
 * false.
 */
package co.welralio.app.ui.screen.base.history

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

internal object HistoryScreenViewModelShowAlertClosure2 : (Overlay) -> Boolean {
	override fun invoke(overlay: Overlay): Boolean {
		return overlay is Marker && overlay.id == "Alert"
	}
}
