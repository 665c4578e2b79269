/*
 * Wraps a numeric status and one AlertsResult page; result starts as an empty AlertsResult rather
 * than null.
 */
package co.welralio.app.data.model.reports.alerts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertsModel(

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("result")
	var result: AlertsResult? = AlertsResult()

)
