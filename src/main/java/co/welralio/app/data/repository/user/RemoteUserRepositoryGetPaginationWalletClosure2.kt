/*
 * Recovers from a failed wallet paging flow by logging a fixed info message and emitting empty
 * paging data.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.wallet.WalletData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteUserRepositoryGetPaginationWalletClosure2 :
    suspend (FlowCollector<PagingData<WalletData>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<WalletData>>, e: Throwable) {
        Log.i("getPaginationWallet", "Null")
        // The collector's type is non-null, so an empty PagingData stands in for a missing result.
        collector.emit(PagingData.empty())
    }
}
