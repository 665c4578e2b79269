/*
 * A suspending function object that links a view model's refresh signal to a paged share list and
 * runs as a coroutine body that receives a CoroutineScope.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ShareDeviceScreenListMessagesClosure1x1(
    private val viewModel: DevicesOptionViewModel,
    private val lazyPagingItems: LazyPagingItems<DevicesShareData>
) : suspend (CoroutineScope) -> Unit {
    // Reloads the paged list each time the view model signals a refresh
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest keeps invoke suspended while the flow is being collected. On each emission
        // it logs, asks the paging items to reload, and then calls updatedUiState, in that order.
        viewModel.refreshUiAction.collectLatest {
            Log.i("refreshList", "lazyPagingItems.refresh()")
            lazyPagingItems.refresh()
            viewModel.updatedUiState()
        }
    }
}
