package co.welralio.app.data.model.devices_location

import com.google.gson.annotations.SerializedName

data class DevicesLocationModel(
    @SerializedName("result")
    var result: DevicesLocationResult? = DevicesLocationResult()
)
