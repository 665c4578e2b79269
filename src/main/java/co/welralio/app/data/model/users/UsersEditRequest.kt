package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersEditRequest(
    @SerializedName("name")
    val name: String,
    /** Any of `login`, `edit`, `send_command`. */
    @SerializedName("permissions")
    val permissions: List<String>
)
