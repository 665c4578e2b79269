/*
 * Handles the charge-wallet response. It either opens the returned payment URL in an external app
 * or reports an error through the view model's snackbar. Only a 200 response with a body counts as
 * success. Any other response has its error body parsed into a status and message. A null
 * response, or an error body that is missing or parses to null, falls back to status "-1" with the
 * connection-error string.
 */
package co.welralio.app.ui.screen.operations.wallet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.welralio.app.R
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class WalletViewModelChargeWalletClosure1x1(
    private val context: Context,
    private val model: WalletViewModel
) : FlowCollector<Response<ChargeWalletModel>?> {
    override suspend fun emit(value: Response<ChargeWalletModel>?) {
        value?.let {
            // All three checks must pass for success. A 201, or a 200 with an empty body, takes
            // the error branch, where errorBody() is usually null, so it ends with the "-1"
            // fallback.
            if (it.isSuccessful && it.code() == 200 && it.body() != null) {
                val resultData = it.body()!!
                // Opens the payment page when a URL was returned
                val url =
                    if (resultData.result != null && resultData.result!!.url != null) Uri.parse(
                        resultData.result!!.url
                    ) else null

                // A success with no result or no URL does nothing and shows no message.
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, url)

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            } else {
                // string() reads and consumes the error stream, so it is read only once here.
                val errorJsonString = it.errorBody()?.string()
                val errorBody: ResponseMessage? = if (errorJsonString == null) null
                else
                    JsonConverter.jsonStringConvertToResponseMessage(errorJsonString)

                if (errorBody != null) {
                    model.showSnackBar("${errorBody.status}",errorBody.message)
                } else {
                    model.showSnackBar(
                        "-1",
                        context.getString(R.string.server_connection_error)
                    )
                }
            }
        } ?: run {
            model.showSnackBar(
                "-1",
                context.getString(R.string.server_connection_error)
            )
        }
    }
}
