package co.welralio.app.data.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileUnits(
    /** e.g. `celsius`, `fahrenheit` */
    @SerializedName("temperature")
    val temperature: String? = null,
    /** e.g. `km` */
    @SerializedName("distance")
    val distance: String? = null,
    /** e.g. `liter` */
    @SerializedName("capacity")
    val capacity: String? = null
)
