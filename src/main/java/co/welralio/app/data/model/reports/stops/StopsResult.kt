package co.welralio.app.data.model.reports.stops

import com.google.gson.annotations.SerializedName

data class StopsResult(
    @SerializedName("location")
    var location: StopsLocation? = StopsLocation()
)
