/*
 * Describes a user profile for Gson: unannotated properties take their JSON keys from their own
 * snake_case names, while SerializedName maps per_unit_price and notification_settings onto
 * camelCase properties.
 */
package co.welralio.app.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * When perUnitPrice is present, the amount helpers scale balance by it; notificationSettings is
 * the only mutable property.
 */
data class ProfileResult(
    val alerts: Int,
    val balance: Double,
    val messages: Int,
    val avatar_url: String,
    val created_at: String?,
    val email: String?,
    val full_parents_ids: List<Int>,
    val id: Int,
    val mobile: String?,
    val must_change_password: Boolean?,
    val name: String?,
    val parent: ProfileParent?,
    val permissions: List<String>,
    val role: String,
    val settings: ProfileSettings?,
    val updated_at: String,
    val username: String?,
    @SerializedName("per_unit_price")
    val perUnitPrice: Int?,
    @SerializedName("notification_settings")
    var notificationSettings: ProfileNotificationSettings? = ProfileNotificationSettings()
)
