/*
 * Gson-mapped record of one tracked coordinate with speed, course, altitude as text, timestamps as
 * raw strings, and nested location and attribute objects.
 */
package co.welralio.app.data.model.history.coordinates

import com.google.gson.annotations.SerializedName

/**
 * If the location or attributes key is missing, the field keeps its empty default object; an
 * explicit JSON null still sets it to null.
 */
data class CoordinatesDetails(
    @SerializedName("id")
    var id : Int? = null,
    @SerializedName("speed")
    var speed : Double? = null,
    @SerializedName("course")
    var course : Double? = null,
    @SerializedName("altitude")
    var altitude : String? = null,
    @SerializedName("location")
    var location : LocationsCoordinates? = LocationsCoordinates(),
    @SerializedName("attributes")
    var attributes : AttributesCoordinates? = AttributesCoordinates(),
    @SerializedName("fixed_at")
    var fixedAt : String? = null,
    @SerializedName("created_at")
    var createdAt : String? = null,
)
