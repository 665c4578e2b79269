/*
 * Holds one service type as Gson reads it from the JSON keys named in each annotation, with a
 * duration split into years, months and days, a lifetime flag and a price.
 */
package co.welralio.app.data.model.devices_detail

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the payload leaves its field null.
 */
data class DevicesDetailsServiceTypes(
    @SerializedName("id")        var id        : Int?     = null,
    @SerializedName("name")      var name      : String?  = null,
    @SerializedName("years")     var years      : Int?     = null,
    @SerializedName("months")     var months      : Int?     = null,
    @SerializedName("days")     var days      : Int?     = null,
    @SerializedName("lifetime")   var lifetime   : Boolean?  = null,
    @SerializedName("price")     var price     : Int?     = null,
    @SerializedName("created_at") var createdAt : String?  = null,
    @SerializedName("updated_at") var updatedAt : String?  = null
)
