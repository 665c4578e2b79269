/*
 * Predicate over map overlays that is true only for osmdroid Marker instances.
 */
package co.welralio.app.ui.screen.reports.screen

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

internal object ScaffoldBottomSheetReportsScreenAddMapMarkerClosure : (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean = overlay is Marker
}
