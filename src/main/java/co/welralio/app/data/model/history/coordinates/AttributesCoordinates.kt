/*
 * Gson-mapped attributes of a coordinate record: a nullable door string and an ignition flag.
 */
package co.welralio.app.data.model.history.coordinates

import com.google.gson.annotations.SerializedName

data class AttributesCoordinates(
    @SerializedName("door")
    var door: String? = null,
    @SerializedName("ignition")
    var ignition: Boolean? = null,
)
