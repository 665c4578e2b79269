/*
 * Recovers from a failed wallet-charge flow by logging a fixed info message and emitting null in
 * place of a response.
 */
package co.welralio.app.data.repository.user

import android.util.Log

import co.welralio.app.data.model.wallet.ChargeWalletModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteUserRepositoryChargeWalletClosure3 :
    suspend (FlowCollector<Response<ChargeWalletModel>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Response<ChargeWalletModel>?>, e: Throwable) {
        Log.i("chargeWallet", "Null")
        // Null is emitted whatever the throwable is, so collectors must treat null as failure.
        collector.emit(null)
    }
}
