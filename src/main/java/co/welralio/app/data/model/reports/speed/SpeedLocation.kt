/*
 * Carries the latitude and longitude of one speed result; either may be null.
 */
package co.welralio.app.data.model.reports.speed

import com.google.gson.annotations.SerializedName

data class SpeedLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
