/*
 * Gson model of attributes object nested in DetailsRoutingData: door text and ignition flag.
 */
package co.welralio.app.data.model.reports.routing_detail

import com.google.gson.annotations.SerializedName

data class DetailsRoutingAttributes(

        @SerializedName("door")
        var door: String? = null,

        @SerializedName("ignition")
        var ignition: Boolean? = null
)
