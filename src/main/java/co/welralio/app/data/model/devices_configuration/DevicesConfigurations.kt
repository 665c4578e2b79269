package co.welralio.app.data.model.devices_configuration

import com.google.gson.annotations.SerializedName

data class DevicesConfigurations(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    /** The text sent to the tracker (by the server, or by the user as an SMS). */
    @SerializedName("command")
    var command: String? = null
)
