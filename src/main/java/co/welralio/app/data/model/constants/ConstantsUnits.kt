package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

data class ConstantsUnits(
        @SerializedName("distance")
        var distance: ArrayList<String> = ArrayList(),
        @SerializedName("temperature")
        var temperature: ArrayList<String> = ArrayList(),
        @SerializedName("capacity")
        var capacity: ArrayList<String> = ArrayList()
)
