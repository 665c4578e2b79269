/*
 * Carries a polygon's shape as coordinates, with a color, a name and an optional description.
 */
package co.welralio.app.data.model.map

import co.welralio.app.data.model.Coordinates

data class DrawPolygonRequest(
    val color: String,
    val description: String?,
    val name: String,
    val shape: List<Coordinates>
)
