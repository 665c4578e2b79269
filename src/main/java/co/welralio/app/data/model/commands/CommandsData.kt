package co.welralio.app.data.model.commands

import com.google.gson.annotations.SerializedName

data class CommandsData(

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("imei")
    var imei: String? = null,

    @field:SerializedName("created_at")
    var createdAt: String? = null
)
