/*
 * Builds osmdroid online tile sources and switches the map to one chosen by a string name. Each
 * nested source turns a packed tile index into a URL through one of the private builders. Each
 * builder reads zoom, x and y from MapTileIndex and appends them to the base URL in that source's
 * own format. setTileSource is the entry point that maps a name to a source.
 */
package co.welralio.app.utils.osm

import android.util.Log
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.MapView

object TileProvider {

    /**
     * Path style: the base URL followed by zoom/x/y.png, so zoom 3, x 5, y 7 gives base +
     * "3/5/7.png".
     */
    private fun getOsmURLString(source: OnlineTileSourceBase, index: Long) =
        source.baseUrl + MapTileIndex.getZoom(index) + "/" + MapTileIndex.getX(index) + "/" + MapTileIndex.getY(
            index
        ) + ".png"

    /**
     * Query style in z, x, y order; the base URL already carries the layer and language
     * parameters.
     */
    private fun getGoogleURLString(source: OnlineTileSourceBase, index: Long) =
        source.baseUrl + "&z=" + MapTileIndex.getZoom(index) + "&x=" + MapTileIndex.getX(index) + "&y=" + MapTileIndex.getY(
            index
        )

    /**
     * Query style in x, y, z order, so zoom 3, x 5, y 7 appends "&x=5&y=7&z=3".
     */
    private fun getCustomURLString(source: OnlineTileSourceBase, index: Long) =
        source.baseUrl + "&x=" + MapTileIndex.getX(index) + "&y=" + MapTileIndex.getY(index) + "&z=" + MapTileIndex.getZoom(
            index
        )

    /**
     * Serves zoom levels 4 to 23 with 256-pixel tiles, building URLs with getCustomURLString.
     */
    class FaradidTileSource : XYTileSource(
        "Faradid",
        4,
        23,
        256,
        ".png",
        arrayOf("https://api.maptiles.example/api/map/faradid?"),
        "\u00a9 Faradid",
        TileSourcePolicy(2, 2)
    ) {
        override fun getTileURLString(pMapTileIndex: Long): String {
            return getCustomURLString(this, pMapTileIndex)
        }
    }

    /**
     * mt picks the numbered host in the base URL and defaults to 1; zoom runs from 0 to 19.
     */
    class GoogleTileSource(name: String, layer: String, lang: String, mt: Int = 1) :
        OnlineTileSourceBase(
            name,
            0,
            19,
            256,
            ".png",
            arrayOf("https://mt$mt.google.com/vt/lyrs=$layer&hl=$lang")
        ) {

        override fun getTileURLString(pMapTileIndex: Long): String =
            getGoogleURLString(this, pMapTileIndex)

    }

    class OsmTileSource(name: String) : OnlineTileSourceBase(
        name, 0, 19, 256, ".png",
        arrayOf(
            "https://tile.openstreetmap.org/",
            "https://a.tile.openstreetmap.org/",
            "https://b.tile.openstreetmap.org/",
            "https://c.tile.openstreetmap.org/"
        )
    ) {
        override fun getTileURLString(pMapTileIndex: Long): String =
            getOsmURLString(this, pMapTileIndex)
    }

    /** The Google layer of each Google map name (the names the map layer choices set). */
    private val googleLayers = mapOf(
        "google_streets" to "r", "map_dem" to "p", "google_traffic" to "m@221097413,traffic",
        "google hybrid" to "y", "USGS Topo1" to "s"
    )

    /**
     * The cache is cleared and the source replaced only when the current source's name differs
     * from name, so repeating the same name does nothing. Any name other than the two fixed ones
     * falls through to the Google source. Its layer comes from googleLayers, or is "m" for unknown
     * names.
     */
    fun setTileSource(map: MapView, name: String) {
        val tileProvider = map.tileProvider
        if (tileProvider.tileSource.name() != name) {
            tileProvider.clearTileCache()
            Log.d("TileSource", "Tile Source Type $name")
            map.setTileSource(
                when (name) {
                    "faradid" -> FaradidTileSource()
                    "open_street_map" -> OsmTileSource(name)
                    else -> GoogleTileSource(name, googleLayers[name] ?: "m", "en")
                } as ITileSource
            )
        }
    }
}
