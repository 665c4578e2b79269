package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

data class DevicesSubLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
