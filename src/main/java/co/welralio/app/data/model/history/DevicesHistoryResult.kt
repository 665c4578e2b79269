/*
 * Gathers device history into trips, alerts, stops and coordinate points, each filled by Gson from
 * its own JSON key.
 */
package co.welralio.app.data.model.history

import co.welralio.app.data.model.history.alerts.Alerts
import co.welralio.app.data.model.history.coordinates.CoordinatesDetails
import co.welralio.app.data.model.history.stops.Stops
import co.welralio.app.data.model.history.trips.Trips
import com.google.gson.annotations.SerializedName

/**
 * Each default is a non-null empty value: trips is a fresh Trips and the three lists are empty
 * ArrayLists.
 */
data class DevicesHistoryResult(

	@field:SerializedName("trips")
	var trips: Trips? = Trips(),

	@field:SerializedName("alerts")
	var alerts: ArrayList<Alerts> = arrayListOf(),

	@field:SerializedName("stops")
	var stops: ArrayList<Stops> = arrayListOf(),

	@field:SerializedName("coordinates")
	var coordinates: ArrayList<CoordinatesDetails> = arrayListOf()
)
