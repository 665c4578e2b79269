/*
 * Handles errors in the notifications paging flow by replacing the error with empty PagingData.
 */
package co.welralio.app.data.repository.communication

import android.util.Log
import androidx.paging.PagingData
import co.welralio.app.data.model.communication.notifications.NotificationsData
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits an empty page set.
internal class RemoteCommunicationRepositoryGetPaginationNotificationsClosure2 :
    suspend (FlowCollector<PagingData<NotificationsData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<NotificationsData>>, e: Throwable) {
        Log.i("getPaginationNotifications", "Null")
        val data = PagingData.empty<NotificationsData>()
        // Collectors get a value instead of the exception, so the flow does not end with an error.
        collector.emit(data)

    }
}
