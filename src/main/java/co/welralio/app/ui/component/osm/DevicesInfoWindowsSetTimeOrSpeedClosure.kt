/*
 * Fills the info window's speed fields with the device's speed and a unit label derived from the
 * profile's distance setting, falling back to kilometres when no profile is stored.
 */
package co.welralio.app.ui.component.osm

import android.util.Log
import android.widget.TextView

import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.profile.ProfileResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

// Shows the device's speed in the distance unit chosen in the user's profile.
internal class DevicesInfoWindowsSetTimeOrSpeedClosure(
    private val dataStoreController: DataStoreController,
    private val windows: DevicesInfoWindows,
    private val time: TextView,
    private val unitText: TextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val unit = if (dataStoreController.userModel() != null) {
            // Only the first value of the stored profile flow is read; a null profile, settings or
            // distance setting also gives "km".
            val model = (dataStoreController.userModel() as Flow<*>).firstOrNull() as ProfileResult?
            model?.settings?.units?.distance ?: "km"
        } else {
            "km"
        }

        // Speed is truncated rather than rounded, so 12.9 shows as 12.
        val speedValue = windows.device.data?.speed?.toInt().toString()
        // Any unit other than "mi" or "nmi", including unexpected values, maps to km/h.
        val correctSpeedUnit = when (unit) {
            "mi" -> "mph"
            "nmi" -> "knot"
            else -> "km/h"
        }

        time.text = speedValue
        unitText.text = " $correctSpeedUnit "
        Log.i("SAKDJGSAHCXZCSADWUD" , unit)
    }
}
