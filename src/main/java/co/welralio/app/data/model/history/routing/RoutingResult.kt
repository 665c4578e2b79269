/*
 * One nullable latitude and longitude point inside a routing result list.
 */
package co.welralio.app.data.model.history.routing

import com.google.gson.annotations.SerializedName

data class RoutingResult(
    @SerializedName("latitude")
    var latitude : Double? = null,
    @SerializedName("longitude")
    var longitude : Double? = null,
)
