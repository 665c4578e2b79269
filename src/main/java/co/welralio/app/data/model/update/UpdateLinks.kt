/*
 * Holds one entry of UpdateResult.links, a type paired with a url; both are nullable strings.
 */
package co.welralio.app.data.model.update

import com.google.gson.annotations.SerializedName

data class UpdateLinks(

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("url")
	var url: String? = null
)
