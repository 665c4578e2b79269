/*
 * Holds one sub-user entry with id, role and username; any key missing from the JSON stays null.
 */
package co.welralio.app.data.model.subuser

import com.google.gson.annotations.SerializedName

data class SubUserResult(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("role")
	var role: String? = null,

	@field:SerializedName("username")
	var username: String? = null
)
