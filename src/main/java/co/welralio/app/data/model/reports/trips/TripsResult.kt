package co.welralio.app.data.model.reports.trips

import com.google.gson.annotations.SerializedName

data class TripsResult(
    @SerializedName("segments")
    var segments: ArrayList<TripsSegments>? = ArrayList()
)
