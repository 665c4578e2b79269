package co.welralio.app.data.model.reports.alerts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertsData(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("created_at")
	var createdAt: String? = null

)
