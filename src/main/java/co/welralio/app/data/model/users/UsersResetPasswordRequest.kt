package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersResetPasswordRequest(
    @SerializedName("password")
    val password: String
)
