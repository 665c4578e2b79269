package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class ForgetPassRequest(
    @SerializedName("mobile")
    val mobile: String
)
