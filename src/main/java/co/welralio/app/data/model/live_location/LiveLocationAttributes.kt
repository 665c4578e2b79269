/*
 * Carries the device's flags and readings, mapped by Gson from snake_case JSON keys. Every field
 * is nullable and defaults to null, so a missing key reads as null.
 */
package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

data class LiveLocationAttributes(
    @SerializedName("door")
    var door: Boolean? = null,

    @SerializedName("ignition")
    var ignition: Boolean? = null,

    @SerializedName("charge")
    var charge: String? = null,

    @SerializedName("gsm_signal_strength")
    var gsmSignalStrength: Int? = null,

    @SerializedName("voltage_level")
    var voltageLevel: Int? = null,

    @SerializedName("voltage")
    var voltage: Double? = null,

    @SerializedName("satellites")
    var satellites: Int? = null
)
