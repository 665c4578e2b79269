/*
 * Recovers from a failed commands paging flow by logging a fixed info message and emitting empty
 * paging data.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.commands.CommandsData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteUserRepositoryGetPaginationCommandsClosure2 :
    suspend (FlowCollector<PagingData<CommandsData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<CommandsData>>, e: Throwable) {
        Log.i("getPaginationCommands", "Null")
        // The collector's type is non-null, so an empty PagingData stands in for a missing result
        // here.
        collector.emit(PagingData.empty())
    }
}
