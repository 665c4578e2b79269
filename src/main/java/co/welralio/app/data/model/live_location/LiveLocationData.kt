/*
 * Describes one live-location reading: speed, course, altitude and two timestamps kept as raw
 * strings, plus nested status, coordinates and attributes objects.
 */
package co.welralio.app.data.model.live_location

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. When Gson uses it, an
 * absent nested object is left as an empty instance rather than null.
 */
data class LiveLocationData(
    @SerializedName("status")
    var status: LiveLocationStatus? = LiveLocationStatus(),

    @SerializedName("connection_status")
    var connectionStatus: String? = null,

    @SerializedName("speed")
    var speed: Double? = null,

    @SerializedName("course")
    var course: Double? = null,

    @SerializedName("altitude")
    var altitude: Int? = null,

    @SerializedName("location")
    var location: LiveLocation? = LiveLocation(),

    @SerializedName("attributes")
    var attributes: LiveLocationAttributes? = LiveLocationAttributes(),

    @SerializedName("connected_at")
    var connectedAt: String? = null,

    @SerializedName("fixed_at")
    var fixedAt: String? = null,

    @SerializedName("type")
    var type: String? = null
)
