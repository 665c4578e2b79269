package co.welralio.app.data.model.history.stops

import co.welralio.app.data.model.history.coordinates.LocationsCoordinates
import com.google.gson.annotations.SerializedName

data class Stops(
    /** `stop` or `park` */
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
    /** In seconds. */
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("location")
    var location: LocationsCoordinates? = LocationsCoordinates()
)
