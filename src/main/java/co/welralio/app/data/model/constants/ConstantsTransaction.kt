package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

data class ConstantsTransaction(
        @SerializedName("types")
        var types: ArrayList<String> = ArrayList()
)
