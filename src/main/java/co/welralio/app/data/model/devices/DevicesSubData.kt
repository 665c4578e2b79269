package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

data class DevicesSubData(
    @SerializedName("location")
    var location: DevicesSubLocation? = DevicesSubLocation()
)
