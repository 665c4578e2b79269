package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

data class DevicesTypeInfo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("serial")
    var serial: Boolean? = null,
    @SerializedName("icons")
    var icons: ArrayList<String> = arrayListOf(),
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    /** The alerts this device type can raise. */
    @SerializedName("alerts")
    var alerts: ArrayList<String> = arrayListOf()
)
