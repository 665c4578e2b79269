package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

data class DevicesGeofences(
    @SerializedName("id")
    var id: Int? = null,
    /** Alert on entering the geofence. */
    @SerializedName("enter")
    var enter: Boolean? = null,
    /** Alert on leaving the geofence. */
    @SerializedName("exit")
    var exit: Boolean? = null
)
