/*
 * Error-state retry handler that asks LazyPagingItems to retry the failed load of the reminder
 * paging list.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.device_reminders.DeviceReminderData

internal class ReminderDeviceScreenErrorClosure1x1(
    private val lazyPagingItems: LazyPagingItems<DeviceReminderData>,
) : () -> Unit {
    override fun invoke() {
        lazyPagingItems.retry()
    }
}
