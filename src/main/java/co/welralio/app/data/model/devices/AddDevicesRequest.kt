/*
 * Declares the same eight nullable string fields and JSON keys as AddDevices, so both map to
 * identical JSON.
 */
package co.welralio.app.data.model.devices

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, letting
 * callers start empty and fill fields through the var setters.
 */
data class AddDevicesRequest(

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("remarks")
	var remarks: String? = null,

	@field:SerializedName("device_type_name")
	var deviceTypeName: String? = null,

	@field:SerializedName("icon")
	var icon: String? = null,

	@field:SerializedName("imei")
	var imei: String? = null,

	@field:SerializedName("service_type_name")
	var serviceTypeName: String? = null,

	@field:SerializedName("serial")
	var serial: String? = null,

	@field:SerializedName("mobile")
	var mobile: String? = null
)
