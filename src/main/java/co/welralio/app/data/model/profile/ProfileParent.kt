package co.welralio.app.data.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileParent(
    @SerializedName("id")
    val id: Int? = null
)
