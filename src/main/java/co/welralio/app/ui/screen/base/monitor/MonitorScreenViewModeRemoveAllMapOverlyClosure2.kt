/*
 * Overlay predicate that matches every Polygon overlay, whatever its id, and rejects all other
 * overlay types.
 */
package co.welralio.app.ui.screen.base.monitor

import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon

internal object MonitorScreenViewModeRemoveAllMapOverlyClosure2 : Function1<Overlay, Boolean> {
    override fun invoke(overlay: Overlay): Boolean {
        return overlay is Polygon
    }
}
