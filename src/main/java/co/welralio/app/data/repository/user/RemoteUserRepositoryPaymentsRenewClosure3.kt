/*
 * Error fallback for the paymentsRenew flow of ChargeWalletModel responses: invoked with the
 * collector and the thrown cause, it logs a fixed line and emits null.
 */
package co.welralio.app.data.repository.user

import android.util.Log
import co.welralio.app.data.model.wallet.ChargeWalletModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits null when the request flow fails.
internal class RemoteUserRepositoryPaymentsRenewClosure3 :
    suspend (FlowCollector<Response<ChargeWalletModel>?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ChargeWalletModel>?>, cause: Throwable) {
        Log.i("paymentsRenew", "Null")
        // Emitting from a catch-style handler continues the flow, so downstream sees a normal null
        // value instead of an exception.
        collector.emit(null)
    }
}
