/*
 * Describes one barrier with a nullable center and description, a radius, a list of shape
 * coordinates and several string fields.
 */
package co.welralio.app.data.model.map

import co.welralio.app.data.model.Coordinates

data class BarriersResult(
    val center : Coordinates?,
    val color : String,
    val created_at : String,
    val description: String?,
    val id : Int,
    val name : String,
    val radius : Double,
    val shape : List<Coordinates>,
    val type : String,
    val updated_at : String
)
