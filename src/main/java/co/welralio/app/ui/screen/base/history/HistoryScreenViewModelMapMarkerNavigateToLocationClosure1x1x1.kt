/*
 * Matches only markers whose id is "CurrentLocation"; any other overlay, or a marker with another
 * id, gives false.
 */
package co.welralio.app.ui.screen.base.history

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

internal object HistoryScreenViewModelMapMarkerNavigateToLocationClosure1x1x1 :(Overlay) -> Boolean{
    override fun invoke(overlay: Overlay): Boolean {
        if (overlay is Marker && overlay.id == "CurrentLocation")
            return true
        return false
    }
}
