package co.welralio.app.data.model.history.trips

import co.welralio.app.data.model.history.coordinates.LocationsCoordinates
import com.google.gson.annotations.SerializedName

data class SegmentsLocation(
    @SerializedName("from")
    var from: LocationsCoordinates? = LocationsCoordinates(),
    @SerializedName("to")
    var to: LocationsCoordinates? = LocationsCoordinates()
)
