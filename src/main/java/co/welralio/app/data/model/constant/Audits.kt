/*
 * Gson model holding string lists read from the JSON "user" and "device" keys, each defaulting to
 * empty.
 */
package co.welralio.app.data.model.constant

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Audits(

	@field:SerializedName("user")
	var user: ArrayList<String> = arrayListOf(),

	@field:SerializedName("device")
	var device: ArrayList<String> = arrayListOf()
)
