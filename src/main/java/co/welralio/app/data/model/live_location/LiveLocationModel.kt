/*
 * Wraps a response: an integer status beside a result that defaults to an empty instance.
 */
package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

data class LiveLocationModel(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("result")
    var result: LiveLocationResult? = LiveLocationResult()
)
