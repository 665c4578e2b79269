/*
 * Overlay predicate that is true only for a Marker whose id equals the markerId given at
 * construction, compared by string equality.
 */
package co.welralio.app.ui.screen.base.monitor

import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

internal class MonitorScreenViewModeRemoveMarkerByIdClosure(private val markerId: String) : Function1<Overlay, Boolean> {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Marker && overlay.id == markerId
    }
}
