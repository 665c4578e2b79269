/*
 * Pairs a non-null list of results with a non-null integer status.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesModel(
    val result: List<ListDevicesResult>,
    val status: Int
)
