/*
 * Recovers from an error in a paged device reminder stream: it logs an info line, then emits empty
 * paging data.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.device_reminders.DeviceReminderData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteDevicesRepositoryGetPaginationDevicesReminderClosure2 :
    suspend (FlowCollector<PagingData<DeviceReminderData>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PagingData<DeviceReminderData>>,
        e: Throwable,
    ) {
        Log.i("getPaginationDevices", "Null")
        // The Throwable is not rethrown, so collectors receive this value instead.
        collector.emit(PagingData.empty())
    }
}
