/*
 * Holds the date_time and name values that Gson maps to JSON keys for adding a device share.
 */
package co.welralio.app.data.model.devices_share

import com.google.gson.annotations.SerializedName

data class DevicesShareAddRequest(
    @SerializedName("date_time")
    var dateTime: String? = null,
    @SerializedName("name")
    var name: String? = null
)
