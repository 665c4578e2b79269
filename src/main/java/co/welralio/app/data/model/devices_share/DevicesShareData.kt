/*
 * Holds one device share as Gson reads it, mapping snake_case keys such as expires_at and
 * created_at onto Kotlin properties. Every field is nullable and defaults to null.
 */
package co.welralio.app.data.model.devices_share

import com.google.gson.annotations.SerializedName

data class DevicesShareData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("expires_at")
    var expiresAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
