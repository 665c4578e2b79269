/*
 * Holds one session record parsed by Gson, each field bound to a snake_case JSON key; all fields
 * are nullable, so absent keys stay null.
 */
package co.welralio.app.data.model.sessions

import com.google.gson.annotations.SerializedName

/**
 * Expiration and timestamps stay raw strings, unparsed.
 */
data class CurrentSession(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("user_agent")
    var userAgent: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("expiration")
    var expiration: String? = null,
    @SerializedName("last_used_at")
    var lastUsedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
