/*
 * Translates the report stop type keys "park" and "stop" into localized labels, building a new map
 * through getStringValue on each stopsType call.
 */
package co.welralio.app.data.local

import android.content.Context

import co.welralio.app.R
import co.welralio.app.config.translate.getStringValue

object AppListReports {

    //==============================================================================================
    // Translate listing stops type
    //==============================================================================================
    fun stopsType(context: Context) = mapOf(
        "park" to getStringValue(context, R.string.park),
        "stop" to getStringValue(context, R.string.stop)
    )
}
