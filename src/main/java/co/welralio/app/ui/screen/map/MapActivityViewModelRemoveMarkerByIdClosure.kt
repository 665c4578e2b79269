/*
 * Predicate that matches an overlay only when it is a Marker whose id equals the given markerId.
 */
package co.welralio.app.ui.screen.map

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class MapActivityViewModelRemoveMarkerByIdClosure(private val markerId: String): (Overlay) -> Boolean {
    override fun invoke(it: Overlay): Boolean {
        return it is Marker && it.id == markerId
    }
}
