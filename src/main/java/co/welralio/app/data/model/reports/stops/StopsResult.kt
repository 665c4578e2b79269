package co.welralio.app.data.model.reports.stops

import com.google.gson.annotations.SerializedName

data class StopsResult(
    /** "park" (engine off) or "stop". */
    @SerializedName("type")
    var type: String? = null,
    /** Minutes. */
    @SerializedName("duration")
    var duration: Long? = null,
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("location")
    var location: StopsLocation? = StopsLocation()
)
