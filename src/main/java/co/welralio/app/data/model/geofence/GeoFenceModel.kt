package co.welralio.app.data.model.geofence

import com.google.gson.annotations.SerializedName

data class GeoFenceModel(
    @SerializedName("result")
    var result: ArrayList<GeoFenceResult> = ArrayList()
)
