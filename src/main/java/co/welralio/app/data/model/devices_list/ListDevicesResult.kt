/*
 * A named entry with a non-null id and device list; every other field is nullable.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesResult(
    val created_at: String?,
    val default: Boolean?,
    val devices: List<ListDevices>,
    val id: Int,
    val name: String?,
    val updated_at: String?
)
