package co.welralio.app.data.model.device_reminders

import com.google.gson.annotations.SerializedName

data class DeviceReminderData(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    /** `date` or `distance` */
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("distance")
    var distance: Int? = null,
    @SerializedName("event_time")
    var eventTime: String? = null,
    @SerializedName("event_date")
    var eventDate: String? = null,
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
    @SerializedName("is_remind_me")
    var isRemindMe: Long? = null,
    @SerializedName("is_seen")
    var isSeen: Long? = null
)
