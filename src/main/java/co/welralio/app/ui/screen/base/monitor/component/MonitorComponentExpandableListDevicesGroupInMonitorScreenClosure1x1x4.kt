/*
 * Composable lazy-list item that renders the device at the given index of devicesState.value as a
 * filterable category card, passing along the view model, UI state and changeScreen callback.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentExpandableListDevicesGroupInMonitorScreenClosure1x1x4(
    private val viewModel: MonitorScreenViewMode,
    private val uiState: MonitorScreenUiState,
    private val changeScreen: (String) -> Unit,
    private val devicesState: MutableState<List<ListDevices>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within the current list size; a new empty Modifier is passed.
        CardView_ListCategoriesDevicesFilterable(
            viewModel, uiState, Modifier,
            devicesState.value[index],
            changeScreen
        )
    }

}
