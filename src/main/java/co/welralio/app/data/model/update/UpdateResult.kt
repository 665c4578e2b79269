/*
 * Holds a version string, a nullable force flag and a list of UpdateLinks that starts empty.
 */
package co.welralio.app.data.model.update

import com.google.gson.annotations.SerializedName

data class UpdateResult(

	@field:SerializedName("version")
	var version: String? = null,

	@field:SerializedName("force")
	var force: Boolean? = null,

	@field:SerializedName("links")
	var links: ArrayList<UpdateLinks> = ArrayList()
)
