package co.welralio.app.data.model.history.trips

import com.google.gson.annotations.SerializedName

data class Trips(
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("segments")
    var segments: ArrayList<Segments> = arrayListOf()
)
