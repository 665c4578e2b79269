package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

/**
 * Composable for a single device reminder item in the lazy list.
 *
 * Only renders the card if the [DeviceReminderData] at the given index is available.
 * Delegates rendering to [CardComponent] and passes down ViewModel, UI state, and device model.
 *
 * @param lazyPagingItems Lazy Paging items for device reminders.
 * @param viewModel ViewModel providing UI state, actions, and business logic.
 * @param uiState Current UI state for the device reminders screen.
 * @param deviceModel Device model containing reminder context.
 */
internal class ReminderDeviceScreenListMessagesClosure2x2(
    private val lazyPagingItems: LazyPagingItems<DeviceReminderData>,
    private val viewModel: DevicesOptionViewModel,
    private val uiState: DevicesOptionUiState,
    private val deviceModel: DevicesData?
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry is a placeholder whose page has not loaded yet. Nothing is drawn for that
        // slot until the data arrives.
        if (lazyPagingItems[index] != null) {
            // Indexing also tells Paging which position is being viewed, which can trigger loading
            // further pages. The !! relies on the check above.
            val data = lazyPagingItems[index]!!
            // Both trailing callbacks are empty, so those card actions do nothing in this list.
            CardComponent(
                viewModel,
                uiState,
                deviceModel,
                data,
                index,
                {},
                {}
            )
        }
    }
}
