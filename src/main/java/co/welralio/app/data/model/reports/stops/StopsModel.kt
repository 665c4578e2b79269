package co.welralio.app.data.model.reports.stops

import com.google.gson.annotations.SerializedName

data class StopsModel(
    @SerializedName("result")
    var result: ArrayList<StopsResult> = ArrayList()
)
