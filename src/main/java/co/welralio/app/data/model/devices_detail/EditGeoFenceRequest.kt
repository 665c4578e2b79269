/*
 * Wraps a geofence list under the JSON key geofences, starting empty until entries are added.
 */
package co.welralio.app.data.model.devices_detail

import co.welralio.app.data.model.devices.DevicesGeofences

import com.google.gson.annotations.SerializedName

data class EditGeoFenceRequest(
    @SerializedName("geofences") var geofences: ArrayList<DevicesGeofences> = arrayListOf()
)
