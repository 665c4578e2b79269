/*
 * Holds a latitude and longitude pair, each null until set.
 */
package co.welralio.app.data.model.devices_location

import com.google.gson.annotations.SerializedName

data class DevicesLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double?= null
)
