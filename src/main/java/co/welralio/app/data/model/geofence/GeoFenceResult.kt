package co.welralio.app.data.model.geofence

import co.welralio.app.data.model.Coordinates
import com.google.gson.annotations.SerializedName

data class GeoFenceResult(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("color")
    var color: String? = null,
    /** Set for a circle. */
    @SerializedName("radius")
    var radius: Double? = null,
    /** Set for a circle. */
    @SerializedName("center")
    var center: Coordinates? = null
)
