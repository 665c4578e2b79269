/*
 * Gson model for the "per_page" and "max_per_page" integers, which stay null unless set.
 */
package co.welralio.app.data.model.constant

import com.google.gson.annotations.SerializedName

data class Pagination(

	@field:SerializedName("per_page")
	var perPage: Int? = null,

	@field:SerializedName("max_per_page")
	var maxPerPage: Int? = null
)
