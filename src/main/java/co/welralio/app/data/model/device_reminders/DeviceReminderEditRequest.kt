package co.welralio.app.data.model.device_reminders

import com.google.gson.annotations.SerializedName

data class DeviceReminderEditRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    /** Set for a `date` reminder. */
    @SerializedName("event_time")
    val eventTime: String?,
    /** `date` or `distance` */
    @SerializedName("type")
    val type: String,
    /** Set for a `distance` reminder. */
    @SerializedName("distance")
    val distance: String?
)
