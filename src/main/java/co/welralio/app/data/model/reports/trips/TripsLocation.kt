package co.welralio.app.data.model.reports.trips

import com.google.gson.annotations.SerializedName

data class TripsLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
