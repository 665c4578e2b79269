package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

data class DevicesServiceType(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
