package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersAddRequest(
    @SerializedName("name")
    val name: String,
    /** Any of `login`, `edit`, `send_command`. */
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("password")
    val password: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("username")
    val username: String
)
