package co.welralio.app.data.model.reports.trips

import com.google.gson.annotations.SerializedName

data class TripsCoordinates(
    @SerializedName("location")
    var location: TripsLocation? = TripsLocation()
)
