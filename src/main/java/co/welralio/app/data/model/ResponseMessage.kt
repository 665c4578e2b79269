package co.welralio.app.data.model

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int
)
