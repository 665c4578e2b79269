/*
 * Carries a circle's center coordinates, radius, meters, name, color and description.
 */
package co.welralio.app.data.model.map

data class DrawCirclePolygonRequest(
    val color: String,
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val meters: Double,
    val name: String,
    val radius: Double
)
