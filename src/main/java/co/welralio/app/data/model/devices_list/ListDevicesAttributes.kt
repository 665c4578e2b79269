/*
 * Holds optional readings for one device; every parameter defaults to null, and door is typed
 * Any?, so check its runtime type before use.
 */
package co.welralio.app.data.model.devices_list

data class ListDevicesAttributes(
    val door: Any? = null,
    val ignition: Boolean? = null,
    val charge: Boolean? = null,
    val gsm_signal_strength: Int? = null,
    val voltage_level: Int? = null,
    val voltage: Double? = null,
    val satellites: Int? = null
)
