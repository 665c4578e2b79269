/*
 * Handles errors in the messages paging flow by replacing the error with empty PagingData.
 */
package co.welralio.app.data.repository.communication

import android.util.Log
import androidx.paging.PagingData
import co.welralio.app.data.model.communication.message.MessagesData
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits an empty page set.
internal class RemoteCommunicationRepositoryGetPaginationMessagesClosure2 :
    suspend (FlowCollector<PagingData<MessagesData>>, Throwable) -> Unit {

    /**
     * The throwable is never inspected, so every failure gives the same result.
     */
    override suspend fun invoke(collector: FlowCollector<PagingData<MessagesData>>, e: Throwable) {
        Log.i("getPaginationMessages", "Null")
        val data = PagingData.empty<MessagesData>()
        collector.emit(data)

    }
}
