package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log
import androidx.paging.compose.LazyPagingItems
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [DevicesOptionViewModel.refreshUiAction] and refreshes the device reminders list.
 *
 * Upon receiving a refresh signal, this function triggers a full refresh of the Paging 3
 * [LazyPagingItems] and updates the ViewModel state.
 *
 * @param viewModel ViewModel providing the device reminder refresh flow.
 * @param lazyPagingItems Lazy Paging items for device reminders.
 */
internal class ReminderDeviceScreenListMessagesClosure1x1(
    private val viewModel: DevicesOptionViewModel,
    private val lazyPagingItems: LazyPagingItems<DeviceReminderData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished block when a newer signal arrives, and it suspends
        // until the calling scope is cancelled. The Paging refresh is requested before the
        // ViewModel state update.
        viewModel.refreshUiAction.collectLatest {
            Log.i("refreshList","lazyPagingItems.refresh()")
            lazyPagingItems.refresh()
            viewModel.updatedUiState()
        }
    }
}
