package co.welralio.app.data.model.reports.stops

import com.google.gson.annotations.SerializedName

data class StopsLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
