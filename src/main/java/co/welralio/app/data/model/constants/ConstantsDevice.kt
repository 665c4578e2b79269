/*
 * Carries device icon names and device type names, each bound to its JSON key.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so a missing key yields an empty list.
 */
data class ConstantsDevice(
        @SerializedName("icons")
        var icons: ArrayList<String> = ArrayList(),
        @SerializedName("types")
        var types: ArrayList<String> = ArrayList()
)
