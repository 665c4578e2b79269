package co.welralio.app.data.model.devices_detail

import com.google.gson.annotations.SerializedName

data class DevicesDetailsResult(
    @SerializedName("serial")
    var serial: Boolean? = null,
    @SerializedName("service_types")
    var serviceTypes: ArrayList<DevicesDetailsServiceTypes> = ArrayList()
)
