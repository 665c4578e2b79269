package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

data class LiveLocationResult(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("imei")
    var imei: String? = null,

    @SerializedName("serial")
    var serial: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("remarks")
    var remarks: String? = null,

    @SerializedName("expiration")
    var expiration: String? = null,

    @SerializedName("activated_at")
    var activatedAt: String? = null,

    @SerializedName("expired_at")
    var expiredAt: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("data")
    var data: LiveLocationData? = LiveLocationData()
)
