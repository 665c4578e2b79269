package co.welralio.app.data.model.reports.trips

import com.google.gson.annotations.SerializedName

data class TripsModel(
    @SerializedName("result")
    var result: TripsResult? = TripsResult()
)
