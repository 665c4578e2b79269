/*
 * Wraps one mobile number, sent under the JSON key mobile.
 */
package co.welralio.app.data.model.devices_share

import com.google.gson.annotations.SerializedName

data class DevicesShareSmsRequest(
    @SerializedName("mobile")
    var mobile: String? = null
)
