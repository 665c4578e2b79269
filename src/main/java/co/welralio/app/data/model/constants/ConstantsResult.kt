/*
 * Holds one parsed JSON object, and each SerializedName annotation maps a snake_case key to a
 * Kotlin property. It contains two nullable numbers, several string lists and nested objects of
 * the ConstantsService, ConstantsSession and related types. All fields are mutable vars, so any
 * code holding the instance can change them after parsing.
 */
package co.welralio.app.data.model.constants

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys absent from the JSON keep these defaults. For example, parsing {"alerts":["a"]} leaves
 * shareLocationSms null, session an empty ConstantsSession and messages empty.
 */
data class ConstantsResult (
    @SerializedName("share_location_sms")
    var shareLocationSms: Double? = null,
    @SerializedName("configuration_sms")
    var configurationSms: Double? = null,
    @SerializedName("alerts")
    var alerts: ArrayList<String> = arrayListOf(),
    @SerializedName("session")
    var session: ConstantsSession? = ConstantsSession(),
    @SerializedName("configuration")
    var configuration: ConstantsConfiguration? = ConstantsConfiguration(),
    @SerializedName("reminder")
    var reminder: ConstantsReminder? = ConstantsReminder(),
    @SerializedName("transaction")
    var transaction: ConstantsTransaction? = ConstantsTransaction(),
    @SerializedName("coordinate")
    var coordinate: ConstantsCoordinate? = ConstantsCoordinate(),
    @SerializedName("geofence")
    var geofence: ConstantsGeofence? = ConstantsGeofence(),
    @SerializedName("service")
    var service: ConstantsService? = ConstantsService(),
    @SerializedName("device")
    var device: ConstantsDevice? = ConstantsDevice(),
    @SerializedName("audits")
    var audits: ConstantsAudits? = ConstantsAudits(),
    @SerializedName("pagination")
    var pagination: ConstantsPagination? = ConstantsPagination(),
    @SerializedName("messages")
    var messages: ArrayList<String> = arrayListOf(),
    @SerializedName("permissions")
    var permissions: ArrayList<String> = arrayListOf(),
    @SerializedName("roles")
    var roles: ArrayList<String> = arrayListOf(),
    @SerializedName("timezones")
    var timezones: ArrayList<String> = arrayListOf(),
    @SerializedName("languages")
    var languages: ArrayList<String> = arrayListOf(),
    @SerializedName("maps")
    var maps: ArrayList<String> = arrayListOf(),
    @SerializedName("units")
    var units: ConstantsUnits? = ConstantsUnits()
)
