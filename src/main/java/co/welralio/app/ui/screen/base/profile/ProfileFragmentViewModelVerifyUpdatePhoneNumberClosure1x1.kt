/*
 * Turns the nullable Retrofit response from the phone-number verification request into the view
 * model's API status and update result. Each outcome first sets model.profileApiStatus, then calls
 * resultUpdateProfile with a status string and a message. Only a successful response also calls
 * clearUpdate. Error text comes from the parsed error body when parsing succeeds, and otherwise
 * from the localized server connection error string.
 */
package co.welralio.app.ui.screen.base.profile

import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.net.HttpURLConnection

internal class ProfileFragmentViewModelVerifyUpdatePhoneNumberClosure1x1(private val model: ProfileFragmentViewModel) :
    FlowCollector<Response<ResponseMessage>?> {
    override suspend fun emit(value: Response<ResponseMessage>?) {
        // A null response is handled like a lost connection, reporting status "-1" with the
        // connection error text.
        if (value == null) {
            model.profileApiStatus =
                ProfileApiStatus.Error(getString(model.contextRef, R.string.server_connection_error))
            model.resultUpdateProfile(
                "-1",
                getString(model.contextRef, R.string.server_connection_error)
            )
            return
        }
        // All three checks must pass, so a 201 or 204, or a 200 with no body, goes to the error
        // branch.
        if (value.isSuccessful && value.code() == HttpURLConnection.HTTP_OK && value.body() != null) {
            var myValue = value.body()
            model.profileApiStatus = ProfileApiStatus.Success
            model.resultUpdateProfile(myValue!!.status.toString(), myValue.message)
            // This runs after the result is reported and only on success, so a failed attempt
            // leaves untouched whatever clearUpdate resets.
            model.clearUpdate()
        } else {
            var myValue: ResponseMessage? = null
            // If errorBody is null or does not parse, myValue stays null and the fallback below is
            // used.
            value.errorBody()?.apply {
                myValue = JsonConverter.jsonStringConvertToResponseMessage(string())
            }
            if (myValue != null) {
                model.profileApiStatus = ProfileApiStatus.Error(myValue!!.message)
                model.resultUpdateProfile(myValue!!.status.toString(), myValue!!.message)
            } else {
                model.profileApiStatus =
                    ProfileApiStatus.Error(
                        getString(
                            model.contextRef,
                            R.string.server_connection_error
                        )
                    )
                model.resultUpdateProfile(
                    "-1",
                    getString(model.contextRef, R.string.server_connection_error)
                )
            }
        }
    }
}
