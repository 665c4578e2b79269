package co.welralio.app.data.model.devices_configuration

import com.google.gson.annotations.SerializedName

data class DevicesConfigurationData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("configurations")
    var configurations: ArrayList<DevicesConfigurations> = ArrayList()
)
