/*
 * Renders one device-category card for each lazy-list item. It takes the entry at the item's index
 * from the filterable device group list and passes it to CardView_ListCategoriesDevices.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorScaffoldBottomSheetListCategoryClosure1x1(
    private val viewModel: MonitorScreenViewMode,
    private val uiState: MonitorScreenUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The last argument is true only for index 0, so only the first card gets the flag; the
        // index must be in range and the entry a ListDevicesResult, or the cast throws.
        CardView_ListCategoriesDevices(
            viewModel,
            uiState.listGroupDevicesFilterable[index] as ListDevicesResult,
            index == 0
        )
    }
}
