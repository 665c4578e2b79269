package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

data class LiveLocationStatus(
    /** `no_data`, `offline`, `online_parked`, `online_idle` or `online_moving` */
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("time")
    var time: Double? = null
)
