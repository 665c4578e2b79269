package co.welralio.app.data.model.devices

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A device as `GET user/{id}/devices` sends it; turned into [DevicesData] by the paging source.
 */
data class DevicesDataDto(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("imei")
    var imei: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("serial")
    var serial: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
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
    @SerializedName("device_type")
    var deviceType: DevicesTypeInfo? = DevicesTypeInfo(),
    @SerializedName("service_type")
    var serviceType: DevicesServiceType? = DevicesServiceType(),
    @SerializedName("user")
    var user: DevicesUser? = DevicesUser(),
    @SerializedName("group")
    var group: DevicesGroup? = DevicesGroup(),
    @SerializedName("data")
    var data: DevicesSubData? = DevicesSubData(),
    @SerializedName("geofences")
    var geofences: ArrayList<DevicesGeofences> = ArrayList(),
    /** Alert name to enabled flag. */
    @SerializedName("notification_settings")
    var notificationSettings: JsonObject? = null
)
