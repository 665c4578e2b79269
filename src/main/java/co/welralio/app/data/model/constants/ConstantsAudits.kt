/*
 * Carries the user and device string lists from the JSON "user" and "device" keys.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

/**
 * Each list starts empty and stays empty when its key is absent.
 */
data class ConstantsAudits(
        @SerializedName("user")
        var user: ArrayList<String> = ArrayList(),
        @SerializedName("device")
        var device: ArrayList<String> = ArrayList()
)
