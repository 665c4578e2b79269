package co.welralio.app.data.model.address

import com.google.gson.annotations.SerializedName

data class AddressModel(
    @SerializedName("result")
    val result: AddressResult = AddressResult()
)
