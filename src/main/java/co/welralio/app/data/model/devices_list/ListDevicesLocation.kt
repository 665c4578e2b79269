/*
 * A latitude and longitude pair; either may be null, so check both before use.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesLocation(
    val latitude: Double?,
    val longitude: Double?
)
