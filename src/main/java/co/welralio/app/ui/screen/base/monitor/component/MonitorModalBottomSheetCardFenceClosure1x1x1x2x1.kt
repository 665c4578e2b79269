/*
 * Handles a Boolean change by writing it to the exit state, then recording it in the UI state's
 * geofence edit requests: if no request exists for idGeoFence, one is added with the current enter
 * value and the new exit value.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState

internal class MonitorModalBottomSheetCardFenceClosure1x1x1x2x1(
    private val exit: MutableState<Boolean>,
    private val uiState: MonitorScreenUiState,
    private val idGeoFence: Int,
    private val enter: MutableState<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        exit.value = p1
        if (uiState.listRequestEditGeoFence.filter { it.id == idGeoFence }
                .isEmpty()) {
            uiState.listRequestEditGeoFence.add(
                DevicesGeofences(
                    idGeoFence,
                    enter.value,
                    exit.value
                )
            )
        } else {
            // Otherwise only the first matching request gets the new exit value.
            uiState.listRequestEditGeoFence.filter { it.id == idGeoFence }
                .firstOrNull()?.exit = exit.value
        }
    }
}
