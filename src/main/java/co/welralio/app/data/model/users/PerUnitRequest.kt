package co.welralio.app.data.model.users

import com.google.gson.annotations.SerializedName

data class PerUnitRequest(
    @SerializedName("price")
    val price: String
)
