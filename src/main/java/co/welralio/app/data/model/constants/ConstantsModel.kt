/*
 * Wraps a response as a numeric status plus a result object that Gson fills.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

/**
 * Status stays null if absent; result starts as a default-constructed instance.
 */
data class ConstantsModel(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("result")
        var result: ConstantsResult? = ConstantsResult()
)
