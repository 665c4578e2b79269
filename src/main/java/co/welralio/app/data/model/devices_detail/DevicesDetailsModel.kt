package co.welralio.app.data.model.devices_detail

import com.google.gson.annotations.SerializedName

data class DevicesDetailsModel(
    @SerializedName("result")
    var result: DevicesDetailsResult? = DevicesDetailsResult()
)
