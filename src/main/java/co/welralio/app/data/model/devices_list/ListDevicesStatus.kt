/*
 * Pairs a status name with a numeric time; either may be null.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesStatus(
    val name: String?,
    val time: Double?
)
