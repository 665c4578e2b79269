package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class UsersData(
    @SerializedName("id")
    var id: Int? = null
)
