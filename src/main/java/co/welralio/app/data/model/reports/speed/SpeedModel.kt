/*
 * Top-level speed report response: a status code plus the list of results, which starts out empty.
 */
package co.welralio.app.data.model.reports.speed

import com.google.gson.annotations.SerializedName

data class SpeedModel(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("result")
    var result: ArrayList<SpeedResult> = ArrayList()
)
