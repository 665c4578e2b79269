/*
 * Click callback that centers the map on the captured device's location at zoom 18.0, only when
 * both latitude and longitude are non-null; otherwise it does nothing.
 */
package co.welralio.app.ui.screen.base.monitor.component

import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentMonitorListDevicesSearchableComponentClosure1x1x1(
    private val item: ListDevices,
    private val viewModel: MonitorScreenViewMode,
) : () -> Unit {
    override fun invoke() {
        if (item.data?.location?.latitude != null && item.data?.location?.longitude != null) {
            viewModel.mapMoveToTarget(
                latitude = item.data?.location?.latitude, longitude = item.data?.location?.longitude,
                zoom = 18.0
            )
        }
    }
}
