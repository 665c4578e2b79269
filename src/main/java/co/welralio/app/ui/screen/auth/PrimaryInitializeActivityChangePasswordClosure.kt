/*
 * Runs a password change for the loaded profile as a coroutine body and reacts to every response
 * the repository flow emits. Success exits the application. Any other outcome shows a snack bar.
 * When the error body parses into a response message, the snack bar shows its status and message.
 * Otherwise it shows the code "-1" with the server connection error string.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context
import android.util.Log
import co.welralio.app.R
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.CoroutineScope

internal class PrimaryInitializeActivityChangePasswordClosure(
    private val profileModel: ProfileResult,
    private val activity: PrimaryInitializeActivity,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.userRepository.changePassword(
            profileModel.id.toString(),
            currentPassword,
            newPassword,
            confirmPassword
        ).collect { response ->
            Log.i("changePassword", response?.code().toString())
            if (response != null) {
                // All three checks must hold. A 2xx code other than 200, or a missing body, falls
                // through to the error branch below.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    activity.exitApplication(context)
                } else {
                    // The error body is read into a string once here. The parsed status and
                    // message come only from that string.
                    val message = response.errorBody()?.let {
                        JsonConverter.jsonStringConvertToResponseMessage(it.string())
                    }
                    if (message != null) {
                        activity.showSnackBar(message.status.toString(), message.message)
                    } else {
                        activity.showSnackBar("-1", activity.getString(
                            R.string.server_connection_error))
                    }
                }
            } else {
                activity.showSnackBar("-1", activity.getString(
                    R.string.server_connection_error))
            }
        }
    }
}
