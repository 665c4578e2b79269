package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.welralio.app.data.model.geofence.GeoFenceResult
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState

// A device of the "selectFence" sheet, with its enter/exit alert boxes for the barrier.
internal class MonitorModalBottomSheetMonitorModalBottomSheetClosure2x1x2(
    private val uiState: MonitorScreenUiState,
    private val geoFence: GeoFenceResult
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        CardFence(uiState.listDevices[index], uiState, geoFence.id ?: -1)
    }
}
