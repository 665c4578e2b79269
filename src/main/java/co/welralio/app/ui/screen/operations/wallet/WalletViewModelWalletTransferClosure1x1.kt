/*
 * Collects the wallet-transfer response, and each branch ends in one resultWalletTransfer call
 * with a status string and a message. On a 200 with a body, the body's own status and message are
 * passed on. Otherwise the error body is parsed for them. A null response, or an error body that
 * is missing or cannot be parsed, gives "-1" with the localized connection-error text.
 */
package co.welralio.app.ui.screen.operations.wallet

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class WalletViewModelWalletTransferClosure1x1(private val model: WalletViewModel) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        value?.let {
            if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                // String interpolation turns the status into text, so a null status becomes
                // "null".
                model.resultWalletTransfer("${value.body()!!.status}", value.body()!!.message)
            } else {
                val errorJsonString = it.errorBody()?.string()
                val errorBody: ResponseMessage? = if (errorJsonString == null) null
                else
                    JsonConverter.jsonStringConvertToResponseMessage(errorJsonString)

                if (errorBody != null) {
                    model.resultWalletTransfer("${errorBody.status}", errorBody.message)
                } else {
                    // The message comes from the app's translate getString with model.contextRef,
                    // because this collector holds no Context of its own.
                    model.resultWalletTransfer(
                        "-1", getString(model.contextRef, R.string.server_connection_error)
                    )
                }
            }
        } ?: run {
            model.resultWalletTransfer(
                "-1", getString(model.contextRef, R.string.server_connection_error)
            )
        }
    }
}
