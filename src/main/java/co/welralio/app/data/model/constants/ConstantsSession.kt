/*
 * Gson model reading the "types" JSON key into a string list.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

data class ConstantsSession (
    @SerializedName("types")
    var types: ArrayList<String> = arrayListOf()
)
