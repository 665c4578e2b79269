/*
 * Holds one Boolean flag per notification kind, each bound by its SerializedName to a snake_case
 * JSON key, so Gson reads and writes the whole set as one object. Because every field is a var,
 * callers can toggle flags in place or use the data class copy() to change some flags and keep the
 * rest.
 */
package co.welralio.app.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use; a key absent from the JSON then stays false. A key sent as JSON null can still set its
 * field to null, so each flag has three states: true, false and null. Under Gson's default
 * settings, null fields are left out when the object is serialized.
 */
data class ProfileNotificationSettings(
        @SerializedName("sos")
        var sos: Boolean? = false,

        @SerializedName("door")
        var door: Boolean? = false,

        @SerializedName("acc_on")
        var acc_on: Boolean? = false,

        @SerializedName("acc_off")
        var acc_off: Boolean? = false,

        @SerializedName("general")
        var general: Boolean? = false,

        @SerializedName("accident")
        var accident: Boolean? = false,

        @SerializedName("power_on")
        var power_on: Boolean? = false,

        @SerializedName("fall_down")
        var fall_down: Boolean? = false,

        @SerializedName("power_cut")
        var power_cut: Boolean? = false,

        @SerializedName("power_off")
        var power_off: Boolean? = false,

        @SerializedName("tampering")
        var tampering: Boolean? = false,

        @SerializedName("vibration")
        var vibration: Boolean? = false,

        @SerializedName("over_speed")
        var over_speed: Boolean? = false,

        @SerializedName("low_battery")
        var low_battery: Boolean? = false,

        @SerializedName("hard_braking")
        var hard_braking: Boolean? = false,

        @SerializedName("geofence_exit")
        var geofence_exit: Boolean? = false,

        @SerializedName("geofence_enter")
        var geofence_enter: Boolean? = false,

        @SerializedName("hard_cornering")
        var hard_cornering: Boolean? = false,

        @SerializedName("hard_acceleration")
        var hard_acceleration: Boolean? = false,

        @SerializedName("movement")
        var movement: Boolean? = false,

        @SerializedName("fault")
        var fault: Boolean? = false,

        @SerializedName("geofence")
        var geofence: Boolean? = false,

        @SerializedName("temperature")
        var temperature: Boolean? = false,

        @SerializedName("bonnet")
        var bonnet: Boolean? = false,

        @SerializedName("foot_brake")
        var foot_brake: Boolean? = false,

        @SerializedName("fuel_leak")
        var fuel_leak: Boolean? = false,

        @SerializedName("acc")
        var acc: Boolean? = false,

        @SerializedName("service")
        var service: Boolean? = false
)
