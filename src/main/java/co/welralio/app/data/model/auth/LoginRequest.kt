package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("make")
    val make: String,
    @SerializedName("fcm_token")
    val fcm_token: String? = null
)
