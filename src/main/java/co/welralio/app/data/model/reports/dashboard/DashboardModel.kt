/*
 * Gson model pairing status Int with result, which defaults to an empty DashboardResult.
 */
package co.welralio.app.data.model.reports.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardModel(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("result")
        var result: DashboardResult? = DashboardResult()
)
