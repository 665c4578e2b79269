/*
 * Pairs the single map layer key "faradid" with its localized name, built per call from a Context,
 * and its drawable icon, held as a constant.
 */
package co.welralio.app.data.local

import android.content.Context

import co.welralio.app.R
import co.welralio.app.config.translate.getStringValue

object AppListMapLayer {

    fun mapLayerPersianTranslate(context: Context) = mapOf(
        "faradid" to getStringValue(context, R.string.faradid_map_day),
    )
    //this is map store icon
    val mapLayerIcon = mapOf(
        "faradid" to R.drawable.faradid_layer,

        )
}
