package co.welralio.app.data.model.history.trips

import com.google.gson.annotations.SerializedName

data class Segments(
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("location")
    var location: SegmentsLocation? = SegmentsLocation()
)
