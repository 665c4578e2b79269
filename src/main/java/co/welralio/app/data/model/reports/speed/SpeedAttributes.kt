/*
 * Holds the door state text and ignition flag of one speed result; either may be null.
 */
package co.welralio.app.data.model.reports.speed

import com.google.gson.annotations.SerializedName

data class SpeedAttributes(
    @SerializedName("door")
    var door: String? = null,
    @SerializedName("ignition")
    var ignition: Boolean? = null
)
