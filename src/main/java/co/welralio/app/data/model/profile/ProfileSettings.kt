package co.welralio.app.data.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileSettings(
    /** e.g. `asia_tehran` */
    @SerializedName("timezone")
    val timezone: String? = null,
    /** The map layer. */
    @SerializedName("map")
    val map: String? = null,
    @SerializedName("units")
    val units: ProfileUnits? = null,
    @SerializedName("lbs")
    val lbs: Boolean? = null
)
