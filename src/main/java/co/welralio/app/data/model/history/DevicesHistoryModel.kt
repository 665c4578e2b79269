/*
 * Wraps a history response: a numeric status and a result that defaults to an empty result object.
 */
package co.welralio.app.data.model.history

import com.google.gson.annotations.SerializedName

class DevicesHistoryModel {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("result")
    var result: DevicesHistoryResult? = DevicesHistoryResult()
}
