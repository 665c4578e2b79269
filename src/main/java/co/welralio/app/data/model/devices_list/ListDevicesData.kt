/*
 * Groups one device's position, motion, connection and status readings; every field is nullable
 * but none has a default, so each must be passed.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesData(
    val altitude: Any?,
    val attributes: ListDevicesAttributes?,
    val type: String?,
    val connected_at: String?,
    val connection_status: String?,
    val course: Double?,
    val fixed_at: String?,
    val location: ListDevicesLocation?,
    val status: ListDevicesStatus?,
    val speed: Double?
)
