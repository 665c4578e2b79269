package co.welralio.app.data.model.reports.trips

import com.google.gson.annotations.SerializedName

data class TripsSegments(
    /** Start time, `yyyy-MM-dd HH:mm:ss`. */
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("coordinates")
    var coordinates: ArrayList<TripsCoordinates> = ArrayList()
)
