/*
 * Gson fills this from JSON: a status code plus a list of SubUserResult entries.
 */
package co.welralio.app.data.model.subuser

import com.google.gson.annotations.SerializedName

data class SubUserModel(

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("result")
	var result: ArrayList<SubUserResult> = ArrayList()
)
