package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("result")
    val result: LoginResult = LoginResult()
)
