/*
 * Online tile source for a custom map server, with 256-pixel tiles at zoom levels 5 to 20.
 */
package co.welralio.app.ui.screen.map.screen

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

class MapScreenTileSource(
    name: String,
    url: Array<String>,
): OnlineTileSourceBase(
    name,
    5,
    20,
    256,
    "",
    url,
) {
    // Tile coordinates are appended as query parameters to the base URL
    override fun getTileURLString(pMapTileIndex: Long): String {
        // For example, base URL base?key=v with zoom 12, x 2048 and y 1361 gives
        // base?key=v&z=12&y=1361&x=2048, with y placed before x.
        return (baseUrl + "&z=" + MapTileIndex.getZoom(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&x=" + MapTileIndex.getX(
            pMapTileIndex
        ))
    }
}
