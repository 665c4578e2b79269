/*
 * Gson-mapped routing response with an integer status, and a result that is a list of point lists.
 */
package co.welralio.app.data.model.history.routing

import com.google.gson.annotations.SerializedName

data class RoutingModel(
    @SerializedName("status")
    var status : Int? = null,
    @SerializedName("result")
    var result : ArrayList<ArrayList<RoutingResult>> = arrayListOf()
)
