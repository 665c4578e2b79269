/*
 * Holds four nullable Int fields that Gson fills from keys total, activated, inactivated and
 * expired; absent keys leave null.
 */
package co.welralio.app.data.model.reports.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardResult(
        @SerializedName("total")
        var total: Int? = null,
        @SerializedName("activated")
        var activated: Int? = null,
        @SerializedName("inactivated")
        var inactivated: Int? = null,
        @SerializedName("expired")
        var expired: Int? = null
)
