/*
 * Stores p1 in the enter state first, so a new edit request added for idGeoFence carries p1 as
 * enter and the current exit state value as exit.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState

internal class MonitorModalBottomSheetCardFenceClosure1x1x1x2x2(
    private val enter: MutableState<Boolean>,
    private val uiState: MonitorScreenUiState,
    private val idGeoFence: Int,
    private val exit: MutableState<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        enter.value = p1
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
            // When requests already exist, only the first with this id gets the new enter flag,
            // and its exit stays as it was.
            uiState.listRequestEditGeoFence.filter { it.id == idGeoFence }
                .firstOrNull()?.enter = enter.value
        }
    }
}
