package co.welralio.app.data.model.constant

import com.google.gson.annotations.SerializedName

data class RemoteConstantsResult(

	@field:SerializedName("audits")
	var audits: Audits? = Audits(),

	@field:SerializedName("configuration")
	var configuration: Configuration? = Configuration(),

	@field:SerializedName("data")
	var data: Data? = Data(),

	@field:SerializedName("device")
	var device: Device? = Device(),

	@field:SerializedName("geofence")
	var geofence: Geofence? = Geofence(),

	@field:SerializedName("pagination")
	var pagination: Pagination? = Pagination(),

	@field:SerializedName("reminder")
	var reminder: Reminder? = Reminder(),

	@field:SerializedName("units")
	var units: Units? = Units()
)
