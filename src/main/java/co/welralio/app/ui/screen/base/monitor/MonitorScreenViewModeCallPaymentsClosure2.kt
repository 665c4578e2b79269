/*
 * Handles the reply to a wallet charge request. On success it opens the returned payment URL
 * through an ACTION_VIEW intent, and otherwise it shows a snackbar with a status and message.
 * Whichever branch runs, it then clears the loading flag and closes the expiration time dialog
 * held in the model's UI state.
 */
package co.welralio.app.ui.screen.base.monitor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.welralio.app.R
import co.welralio.app.data.model.wallet.ChargeWalletModel
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MonitorScreenViewModeCallPaymentsClosure2(private val context: Context, private val mode: MonitorScreenViewMode) : FlowCollector<Response<ChargeWalletModel>?> {
    override suspend fun emit(response: Response<ChargeWalletModel>?) {
        if (response != null) {
            if (response.isSuccessful
                && response.code() == 200 && response.body() != null
            ) {
                // If result or url is null the intent has no data, and the check below skips the
                // launch.
                val intent = Intent(Intent.ACTION_VIEW,
                    response.body()!!.result?.url?.let { Uri.parse(it) }
                )
                if (intent.data != null) {
                    // When no installed app can open the URL, the ActivityNotFoundException is
                    // caught, so emit continues to the state reset below.
                    try {
                        context.startActivity(
                            intent
                        )
                    } catch (e: ActivityNotFoundException) {
                    }
                }

            } else {
                val message = if (response.errorBody() != null) JsonConverter.jsonStringConvertToResponseMessage(
                            response.errorBody()!!.string()
                        ) else null
                if (message != null) {
                    // The parsed status is passed as text because showSnackBar takes the code as a
                    // string.
                    mode.showSnackBar(message.status.toString(), message.message)
                } else {
                    // "-1" marks an error reply whose body is missing or does not parse.
                    mode.showSnackBar(
                        "-1",
                        context.getString(R.string.server_connection_error)
                    )
                }
            }
        } else {
            // "-1" also marks the case where no HTTP response arrived at all.
            mode.showSnackBar(
                "-1",
                context.getString(R.string.server_connection_error)
            )
        }
        // These resets follow every branch, so the loading indicator stops and the dialog closes
        // even when no app opens the payment page.
        mode._uiState.value.isLoading.value = false
        mode._uiState.value.showExpirationTimeDialog.value = false
    }
}
