/*
 * Holds a Gson-parsed response that pairs a numeric status with a list of group entries.
 */
package co.welralio.app.data.model.group

import com.google.gson.annotations.SerializedName

data class GroupDevicesModel(

    @field:SerializedName("status")
    var status: Int? = null,

    @field:SerializedName("result")
    var result: ArrayList<GroupDevicesResult> = arrayListOf()
)
