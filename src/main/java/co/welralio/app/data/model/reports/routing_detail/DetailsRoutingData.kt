/*
 * Gson model of one routing record with scalar fields and nested location, attributes and device
 * objects.
 */
package co.welralio.app.data.model.reports.routing_detail

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving Gson a no-arg constructor: an absent nested key keeps its
 * empty default object, while explicit JSON null yields null.
 */
data class DetailsRoutingData(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("speed")
    var speed: Double? = null,

    @SerializedName("course")
    var course: Double? = null,

    @SerializedName("altitude")
    var altitude: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("location")
    var location: DetailsRoutingLocation? = DetailsRoutingLocation(),

    @SerializedName("attributes")
    var attributes: DetailsRoutingAttributes? = DetailsRoutingAttributes(),

    @SerializedName("fixed_at")
    var fixedAt: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("device")
    var device: DetailsRoutingDevice? = DetailsRoutingDevice()
)
