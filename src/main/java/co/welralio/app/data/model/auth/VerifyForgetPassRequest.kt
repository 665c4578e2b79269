package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class VerifyForgetPassRequest(
    @SerializedName("sms_code")
    val sms_code: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val password_confirmation: String,
    @SerializedName("mobile")
    val mobile: String
)
