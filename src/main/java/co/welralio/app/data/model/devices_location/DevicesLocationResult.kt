package co.welralio.app.data.model.devices_location

import co.welralio.app.data.model.devices_list.ListDevicesType
import com.google.gson.annotations.SerializedName

data class DevicesLocationResult(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val imei: String? = null,
    val serial: String? = null,
    val mobile: String? = null,
    val remarks: String? = null,
    val expiration: String? = null,
    val activated_at: String? = null,
    val expired_at: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    @SerializedName("device_type")
    var deviceType: ListDevicesType? = ListDevicesType(),
    @SerializedName("data")
    var data: DevicesLocationData? = DevicesLocationData()
)
