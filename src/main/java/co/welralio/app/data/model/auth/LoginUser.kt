package co.welralio.app.data.model.auth

import com.google.gson.annotations.SerializedName

data class LoginUser(
    @SerializedName("id")
    val id: Int? = null
)
