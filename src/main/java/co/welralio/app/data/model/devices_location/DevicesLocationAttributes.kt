/*
 * Holds a device's position readings; only door and ignition have explicit JSON names, while the
 * other properties have no @SerializedName.
 */
package co.welralio.app.data.model.devices_location

import com.google.gson.annotations.SerializedName

data class DevicesLocationAttributes(
    @SerializedName("door")
    var door: String? = null,
    @SerializedName("ignition")
    var ignition: Boolean? = null,
    val charge: Boolean? = null,
    val gsm_signal_strength: Int? = null,
    val voltage_level: Int? = null,
    val voltage: Int? = null,
    val satellites: Int? = null,
)
