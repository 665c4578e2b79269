/*
 * Holds one device entry from a device list payload; fields without annotations use their Kotlin
 * names as JSON keys, so those names must match the payload's snake_case keys exactly.
 */
package co.welralio.app.data.model.devices_list

import com.google.gson.annotations.SerializedName

data class ListDevices(
    val activated_at: String?,
    val created_at: String?,
    val data: ListDevicesData?,
    val expiration: String?,
    val expired_at: String?,
    val icon: String?,
    val id: Int?,
    val imei: String?,
    val mobile: String?,
    val name: String?,
    val remarks: String?,
    val serial: String?,
    val updated_at: String?,
    @SerializedName("device_type")
    var deviceType  : ListDevicesType?     = ListDevicesType()
)
