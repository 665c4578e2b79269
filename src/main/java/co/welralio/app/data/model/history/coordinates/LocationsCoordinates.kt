/*
 * Nullable latitude and longitude pair nested inside a coordinate record.
 */
package co.welralio.app.data.model.history.coordinates

import com.google.gson.annotations.SerializedName

data class LocationsCoordinates(
    @SerializedName("latitude")
    var latitude : Double? = null,
    @SerializedName("longitude")
    var longitude : Double? = null,
)
