package co.welralio.app.data.model.constant

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * An empty list is indistinguishable from a missing "types" key.
 */
data class Reminder(

	@field:SerializedName("types")
	var types: ArrayList<String> = arrayListOf()
)
