/*
 * Gson model of device object nested in DetailsRoutingData: Int id plus name, imei and remarks
 * strings, each nullable.
 */
package co.welralio.app.data.model.reports.routing_detail

import com.google.gson.annotations.SerializedName

data class DetailsRoutingDevice(
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("imei")
        var imei: String? = null,

        @SerializedName("remarks")
        var remarks: String? = null
)
