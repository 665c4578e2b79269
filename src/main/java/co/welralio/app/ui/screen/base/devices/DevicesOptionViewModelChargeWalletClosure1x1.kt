/*
 * Opens the payment URL from a charge response in an outside app. When anything fails,
 * DevicesOptionViewModel shows a snackbar. A 200 with a body and a url starts an ACTION_VIEW
 * intent. A success without a url, an unparseable error, and a null response all show "-1" with
 * server_connection_error. A parsed error body shows its own status and message.
 */
package co.welralio.app.ui.screen.base.devices

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.welralio.app.R
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DevicesOptionViewModelChargeWalletClosure1x1(
    private val context: Context, private val viewModel: DevicesOptionViewModel
) : FlowCollector<Response<ChargeWalletModel>?> {
    override suspend fun emit(value: Response<ChargeWalletModel>?) {
        when {
            value != null -> if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                val url = value.body()!!.result?.url
                // A successful response whose result or url is null is reported as a connection
                // error. The early return skips building the intent.
                if (url == null) {
                    viewModel.showSnackBar("-1", context.getString(R.string.server_connection_error))
                    return
                }
                val urlC = Uri.parse(url)
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    urlC
                )
                // ActivityNotFoundException is caught when no installed app handles the link, and
                // no snackbar follows.
                try {
                    context.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                val responseMessage = value.errorBody()
                    ?.let { JsonConverter.jsonStringConvertToResponseMessage(it.string()) }
                // The code passed to the snackbar is the status inside the parsed error body, not
                // value.code().
                if (responseMessage != null) {
                    viewModel.showSnackBar(
                        responseMessage.status.toString(), responseMessage.message
                    )
                } else {
                    viewModel.showSnackBar(
                        "-1", context.getString(R.string.server_connection_error)
                    )
                }
            }
            else -> viewModel.showSnackBar("-1", context.getString(R.string.server_connection_error))
        }
    }
}
