/*
 * Gson-mapped pagination link entry; each field stays null when its JSON key is missing.
 */
package co.welralio.app.data.model.commands

import com.google.gson.annotations.SerializedName

data class CommandsLinks(

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("label")
    var label: String? = null,

    @field:SerializedName("active")
    var active: Boolean? = null
)
