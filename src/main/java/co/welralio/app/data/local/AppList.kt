/*
 * Supplies lookup tables that turn lowercase setting keys into display labels or drawable IDs.
 * Tables with fixed text are properties built once, when the object is first used. Tables whose
 * labels come from string resources are functions that build a new map on each call, resolving
 * every entry through getStringValue with the passed Context. Distance entries pack the length
 * unit and its matching speed unit into one comma-separated string, so "mi" gives "mi,mph", and
 * splitting on the comma separates the two halves.
 */
package co.welralio.app.data.local

import android.content.Context

import co.welralio.app.R
import co.welralio.app.config.translate.getStringValue

/**
 * A key missing from any of these maps gives null from get or the index operator, so callers need
 * a fallback for unknown keys.
 */
object AppList {

    //==============================================================================================
    // Translate listing coordinate
    //==============================================================================================

    val coordinateTypes = mapOf(
        "gps" to "GPS",
        "lbs" to "LBS",
        "wifi" to "Wifi",
        "bluetooth" to "Bluetooth"
    )

    //==============================================================================================
    // Translate listing timezones
    //==============================================================================================

    val timezonesPersianTranslate = mapOf(
        "asia_tehran" to "Asia_Tehran",
        "utc" to "UTC"
    )

    //==============================================================================================
    // Translate listing distance
    //==============================================================================================

    val distance = mapOf(
        "km" to "km,km/h",
        "mi" to "mi,mph",
        "nmi" to "nmi,knot"
    )

    //==============================================================================================
    // Translate listing temperature
    //==============================================================================================

    val temperature = mapOf(
        "celsius" to "°C",
        "fahrenheit" to "°F"
    )

    /**
     * Unlike the resource-backed tables, these on and off labels are fixed Persian strings in the
     * code, so they stay the same whatever Context or locale is active.
     */
    val turn = mapOf(
        "on" to "روشن",
        "off" to "خاموش",
    )

    //==============================================================================================
    // Translate listing capacity
    //==============================================================================================
    fun capacityPersianTranslate(context: Context) = mapOf(
        "liter" to getStringValue(context, R.string.liter),
        "gallon" to getStringValue(context, R.string.gallon)
    )

    //==============================================================================================
    // Translate listing transactionTypes
    //==============================================================================================
    fun transactionTypesPersianTranslate(context: Context) = mapOf(
        "withdraw" to getStringValue(context, R.string.withdraw),
        "deposit" to getStringValue(context, R.string.deposit)
    )

    //==============================================================================================
    // Translate listing roles
    //==============================================================================================
    fun roles(context: Context) = mapOf(
        "admin" to getStringValue(context, R.string.admin),
        "sales" to getStringValue(context, R.string.sales),
        "distributor" to getStringValue(context, R.string.distributor),
        "enterprise_user" to getStringValue(context, R.string.enterprise_user),
        "end_user" to getStringValue(context, R.string.end_user)
    )

    //==============================================================================================
    // Translate listing language's
    //==============================================================================================
    fun language(context: Context?) = mapOf(
        "fa" to "فارسی",
        "en" to "English",
    )

    /**
     * Shares its keys with language, so one language code selects both its displayed name and its
     * flag drawable; the values are resource IDs, not text.
     */
    fun flagLanguage(context: Context) = mapOf(
        "fa" to R.drawable.iran,
        "en" to R.drawable.united_kingdom
    )


}
