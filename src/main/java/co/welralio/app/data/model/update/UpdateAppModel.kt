/*
 * Wraps a status code and one UpdateResult, which defaults to an empty instance rather than null.
 */
package co.welralio.app.data.model.update

import com.google.gson.annotations.SerializedName

data class UpdateAppModel(

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("result")
	var result: UpdateResult? = UpdateResult()
)
