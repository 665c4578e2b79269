package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("username")
    var username: String? = null
)
