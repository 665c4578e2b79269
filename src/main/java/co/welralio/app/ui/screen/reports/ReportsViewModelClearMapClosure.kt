/*
 * Predicate that matches only map overlays that are polylines whose id is exactly "PolyLine".
 */
package co.welralio.app.ui.screen.reports

import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline

internal object ReportsViewModelClearMapClosure : (Overlay) -> Boolean {
    override fun invoke(it: Overlay): Boolean = it is Polyline && it.id == "PolyLine"
}
