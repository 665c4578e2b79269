package co.welralio.app.data.model.history.alerts

import co.welralio.app.data.model.history.coordinates.LocationsCoordinates
import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("location")
    var location: LocationsCoordinates? = LocationsCoordinates(),
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
