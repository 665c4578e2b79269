/*
 * Nullable Double latitude and longitude, filled by Gson, for location nested in
 * DetailsRoutingData.
 */
package co.welralio.app.data.model.reports.routing_detail

import com.google.gson.annotations.SerializedName

data class DetailsRoutingLocation(
        @SerializedName("latitude")
        var latitude: Double? = null,

        @SerializedName("longitude")
        var longitude: Double? = null

)
