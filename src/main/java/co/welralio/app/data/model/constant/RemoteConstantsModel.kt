/*
 * Gson wrapper pairing an integer "status" with a "result" object, which starts as a no-argument
 * RemoteConstantsResult.
 */
package co.welralio.app.data.model.constant

import com.google.gson.annotations.SerializedName

data class RemoteConstantsModel(

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("result")
	var result: RemoteConstantsResult? = RemoteConstantsResult()
)
