/*
 * Holds one page of a paginated alerts listing parsed by Gson: the AlertsData items, the page
 * links, and page position and size counters.
 */
package co.welralio.app.data.model.reports.alerts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Because every parameter has a default, Gson can call a no-arg constructor, so missing data or
 * links keys leave empty lists while the others stay null.
 */
@Keep
data class AlertsResult(

	@field:SerializedName("current_page")
	var currentPage: Int? = null,

	@field:SerializedName("data")
	var data: ArrayList<AlertsData> = ArrayList(),

	@field:SerializedName("first_page_url")
	var firstPageUrl: String? = null,

	@field:SerializedName("from")
	var from: Int? = null,

	@field:SerializedName("last_page")
	var lastPage: Int? = null,

	@field:SerializedName("last_page_url")
	var lastPageUrl: String? = null,

	@field:SerializedName("links")
	var links: ArrayList<AlertsLinks> = ArrayList(),

	@field:SerializedName("next_page_url")
	var nextPageUrl: String? = null,

	@field:SerializedName("path")
	var path: String? = null,

	@field:SerializedName("per_page")
	var perPage: Int? = null,

	@field:SerializedName("prev_page_url")
	var prevPageUrl: String? = null,

	@field:SerializedName("to")
	var to: Int? = null,

	@field:SerializedName("total")
	var total: Int? = null

)
