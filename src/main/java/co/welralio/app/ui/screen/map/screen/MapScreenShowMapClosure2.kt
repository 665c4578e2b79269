/*
 * Configures a freshly bound map: hides the on-screen zoom buttons, enables pinch gestures, limits
 * zoom to levels 2 through 20 and starts at level 18.
 */
package co.welralio.app.ui.screen.map.screen

import co.welralio.app.databinding.MapBinding

import org.osmdroid.views.CustomZoomButtonsController

object MapScreenShowMapClosure2: (MapBinding) -> Unit {
    override fun invoke(mapBinding: MapBinding) {
        mapBinding.mapView.apply {
            this.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            this.setMultiTouchControls(true)
            this.maxZoomLevel = 20.toDouble()
            this.minZoomLevel = 2.toDouble()
            this.controller.setZoom(18.toDouble())
        }
    }
}
