/*
 * Composable item content for a lazy list backed by paged share data. For a given index it draws a
 * CardComponent with the view model, UI state and device model, or draws nothing when that slot
 * holds no item.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

class ShareDeviceScreenListMessagesClosure2x2(
    private val lazyPagingItems: LazyPagingItems<DevicesShareData>,
    private val viewModel: DevicesOptionViewModel,
    private val uiState: DevicesOptionUiState,
    private val deviceModel: DevicesData?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems can yield null for a slot whose data is not yet loaded, and
        // such slots render nothing.
        if (lazyPagingItems[index] != null) {
            // The seen and delete callbacks are empty lambdas, so those actions on this card do
            // nothing here.
            CardComponent(
                model = viewModel,
                uiState = uiState,
                data = deviceModel,
                item = lazyPagingItems[index]!!,
                index = index,
                seenCallBack = {},
                deleteCallBack = {}
            )
        }
    }
}
