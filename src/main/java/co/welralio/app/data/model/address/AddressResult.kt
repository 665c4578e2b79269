package co.welralio.app.data.model.address

import com.google.gson.annotations.SerializedName

data class AddressResult(
    @SerializedName("address")
    val address: String? = null
)
