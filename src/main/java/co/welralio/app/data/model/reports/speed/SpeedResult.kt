/*
 * Describes one reported fix: its speed, course, altitude and fix and creation times, with a
 * nested SpeedLocation and SpeedAttributes. Gson fills it by the JSON keys.
 */
package co.welralio.app.data.model.reports.speed

import com.google.gson.annotations.SerializedName

/**
 * Location and attributes start as empty objects, not null. An explicit JSON null can still set
 * them to null, so callers check both.
 */
data class SpeedResult(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("speed")
    var speed: Int? = null,
    @SerializedName("course")
    var course: Int? = null,
    @SerializedName("altitude")
    var altitude: String? = null,
    @SerializedName("location")
    var location: SpeedLocation? = SpeedLocation(),
    @SerializedName("attributes")
    var attributes: SpeedAttributes? = SpeedAttributes(),
    @SerializedName("fixed_at")
    var fixedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
