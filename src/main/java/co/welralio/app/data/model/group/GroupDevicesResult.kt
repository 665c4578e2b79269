/*
 * Describes one device group as Gson reads it from JSON; timestamps stay raw strings, and every
 * field is nullable and defaults to null.
 */
package co.welralio.app.data.model.group

import com.google.gson.annotations.SerializedName

data class GroupDevicesResult(

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("default")
    var default: Boolean? = null,

    @field:SerializedName("created_at")
    var createdAt: String? = null,

    @field:SerializedName("updated_at")
    var updatedAt: String? = null
)
