package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class LoginResult(
    /** `<token id>|<token>` */
    @SerializedName("token")
    val token: String = "",
    @SerializedName("user")
    val user: LoginUser = LoginUser()
)
