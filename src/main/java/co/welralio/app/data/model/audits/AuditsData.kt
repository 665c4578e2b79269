package co.welralio.app.data.model.audits

import com.google.gson.annotations.SerializedName

data class AuditsData(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("target")
    var target: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
