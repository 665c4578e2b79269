/*
 * Holds a latitude and longitude pair that Gson fills from the matching JSON keys.
 */
package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

data class LiveLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null
)
