package co.welralio.app.data.model

import com.google.gson.annotations.SerializedName

data class SendNameToServer(
    @SerializedName("name")
    val name: String
)
