/*
 * Recovers from a failed users paging flow by logging a fixed info message and emitting empty
 * paging data.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.users.UsersData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteUserRepositoryGetPaginationUsersClosure2 :
    suspend (FlowCollector<PagingData<UsersData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<UsersData>>, e: Throwable) {
        Log.i("getPaginationUsers", "Null")
        // The collector's type is non-null, so an empty PagingData stands in for a missing result.
        collector.emit(PagingData.empty())
    }
}
