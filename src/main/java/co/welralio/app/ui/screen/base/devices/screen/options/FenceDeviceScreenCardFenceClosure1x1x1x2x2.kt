/*
 * Handles a change to a geofence's enter switch. It writes the new value to the enter state, then
 * adds a DevicesGeofences entry with the current enter and exit values to the pending edit list if
 * no entry has this fence's id.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.devices.DevicesGeofences
import co.welralio.app.data.model.geofence.GeoFenceResult
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class FenceDeviceScreenCardFenceClosure1x1x1x2x2(
    private val enter: MutableState<Boolean>,
    private val uiState: DevicesOptionUiState,
    private val item: GeoFenceResult,
    private val exit: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enters: Boolean) {
        
        // The state is updated before the list is touched, so a newly added entry already carries
        // the new enter value.
        enter.value = enters
        uiState.listRequestEditGeoFence.filter { it.id == item.id }.let {
            if (it.isEmpty()) {
                uiState.listRequestEditGeoFence.apply {
                    add(
                        DevicesGeofences(
                            item.id,
                            enter.value,
                            exit.value
                        )
                    )
                } 
            } else {
                // When an entry with this id already exists, only the enter field of the first one
                // changes and its exit value stays as recorded.
                uiState.listRequestEditGeoFence.filter { it.id == item.id }.firstOrNull()
                    ?.apply {
                        this.enter = this@FenceDeviceScreenCardFenceClosure1x1x1x2x2.enter.value
                    } ?: return
            }
        }
        
        
    }
}
