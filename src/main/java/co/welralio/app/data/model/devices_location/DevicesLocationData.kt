/*
 * Holds one device's position report: connection state, speed, course, nested location and
 * attributes, and string timestamps, plus a status typed by the devices-list model.
 */
package co.welralio.app.data.model.devices_location

import co.welralio.app.data.model.devices_list.ListDevicesStatus
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent location or attributes key leaves an empty nested
 * object rather than null.
 */
data class DevicesLocationData(
    @SerializedName("connection_status")
    var connectionStatus: String? = null,
    @SerializedName("speed")
    var speed: Int? = null,
    @SerializedName("course")
    var course: Int? = null,
    @SerializedName("altitude")
    var altitude: String? = null,
    @SerializedName("location")
    var location: DevicesLocation? = DevicesLocation(),
    @SerializedName("attributes")
    var attributes: DevicesLocationAttributes? = DevicesLocationAttributes(),
    @SerializedName("connected_at")
    var connectedAt: String? = null,
    @SerializedName("fixed_at")
    var fixedAt: String? = null,
    val type: String? = null,
    val status: ListDevicesStatus? = null,
)
