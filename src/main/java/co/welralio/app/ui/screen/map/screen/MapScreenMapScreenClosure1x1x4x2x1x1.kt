/*
 * Click action for a map layer entry that calls activeMapLayer and then changeMapLayer on the view
 * model with the same key.
 */
package co.welralio.app.ui.screen.map.screen

import co.welralio.app.ui.screen.map.MapActivityViewModel

class MapScreenMapScreenClosure1x1x4x2x1x1(
    private val viewModel: MapActivityViewModel,
    private val key: String,
): () -> Unit {
    override fun invoke() {
        viewModel.activeMapLayer(key)
        viewModel.changeMapLayer(key)
    }
}
