package co.welralio.app.data.model.communication.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
