/*
 * Applies the tile source named in the UI state to the current map. The value open_street_map
 * selects osmdroid's built-in MAPNIK tiles, and any other name builds a MapScreenTileSource from
 * that name and the single map URL.
 */
package co.welralio.app.ui.screen.map.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import co.welralio.app.ui.screen.map.MapActivityUiState

import kotlinx.coroutines.CoroutineScope

import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView

class MapScreenMapScreenClosure1x1x3x1(
    private val uiState: State<MapActivityUiState>,
    private val mapState: MutableState<MapView?>,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value.mapName == "open_street_map") {
            // If mapState holds no MapView yet, nothing is changed.
            mapState.value?.setTileSource(TileSourceFactory.MAPNIK)
        } else {
            mapState.value?.setTileSource(
                MapScreenTileSource(
                    uiState.value.mapName,
                    arrayOf(uiState.value.mapUrl),
                )
            )
        }
    }
}
