/*
 * Keeps a paged device configuration list in step with the view model by suspending on its refresh
 * flow and reloading the paging items for each value it emits.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log
import androidx.paging.compose.LazyPagingItems
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Refreshes the paged list every time the view model asks for a UI refresh. */
internal class ConfigurationDeviceScreenListDevicesConfigurationClosure1x1(
    private val viewModel: DevicesOptionViewModel,
    private val lazyPagingItems: LazyPagingItems<DevicesConfigurationData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest returns only when the flow completes or the calling coroutine is
        // cancelled, and a new value cancels a block still running.
        viewModel.refreshUiAction.collectLatest {
            lazyPagingItems.refresh()
            Log.i("refreshList", "lazyPagingItems.refresh()")
        }
    }
}
