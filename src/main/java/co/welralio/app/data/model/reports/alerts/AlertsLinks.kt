/*
 * Holds one pagination link parsed by Gson: its url, label and active flag, each left null when
 * absent.
 */
package co.welralio.app.data.model.reports.alerts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertsLinks(

	@field:SerializedName("url")
	var url: String? = null,

	@field:SerializedName("label")
	var label: String? = null,

	@field:SerializedName("active")
	var active: Boolean? = null

)
