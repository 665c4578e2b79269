/*
 * Collects one forget-password HTTP response from a flow and turns it into view-model state. A
 * success sets loginApiStatus and hands the body to successResultRequestForgetPassword. A failed
 * reply has its JSON error body parsed and passed to errorResult. A null emission goes to
 * connectionErrorHandle, and failures are also logged.
 */
package co.welralio.app.ui.screen.auth

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AuthActivityViewModelRequestForgetPasswordClosure1x1(
        private val viewModel: AuthActivityViewModel
): FlowCollector<Response<ResponseMessage>?> {


    override suspend fun emit(value: Response<ResponseMessage>?) {

        if (value != null) {

            // Only exactly 200 with a body counts. For example, a 204 lands in the error branch,
            // where errorBody is null, so the generic server-connection message is shown.
            if (value.isSuccessful && value.code()==200 && value.body() != null) {

                viewModel.loginApiStatus = LoginApiStatus.Success
                viewModel.successResultRequestForgetPassword(value.body()!!)

            } else {

                val errorBody =  if (value.errorBody() != null ) {
                    JsonConverter.jsonStringConvertToResponseMessage(value.errorBody()!!.string())
                } else null

                if (errorBody != null) {

                    viewModel.loginApiStatus = LoginApiStatus.Error(errorBody.message)
                    viewModel.errorResult(errorBody)

                }
                else {

                    // Without a parsed error body, loginApiStatus keeps its previous value and
                    // only the message reaches errorResult.
                    viewModel.errorResult(
                        ResponseMessage(
                            getString(
                                viewModel.contextRef,
                                R.string.server_connection_error
                            ), 0
                        )
                    )

                }

                // Exceptions thrown while logging are swallowed, so they cannot disturb the error
                // already reported.
                try {
                    Log.i("FORGETPASSWORDLOG",  "${value.errorBody()}")
                    Log.i("FORGETPASSWORDLOG",  "${value.message()}")
                    Log.i("FORGETPASSWORDLOG",  "${value.headers()}")
                    Log.i("FORGETPASSWORDLOG",  "${value.code()}")
                    Log.i("FORGETPASSWORDLOG",   "${errorBody?.message}")
                    Log.i("FORGETPASSWORDLOG",  "${errorBody?.status}")
                } catch (_: Exception) {

                }


            }

        } else {
            viewModel.connectionErrorHandle()
        }

    }
}
