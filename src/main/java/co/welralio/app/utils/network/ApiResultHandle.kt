/*
 * Converts Retrofit responses, returned directly or through a Flow, into ApiResult values so
 * callers branch on a sealed type instead of catching. Each helper runs the supplied call and maps
 * a successful response with a non-null body to ApiSuccess, other responses and HttpException to
 * ApiError, and any other throwable to ApiException. Coroutine cancellation is rethrown rather
 * than turned into a result. The helpers differ in which status counts as success, how many flow
 * values they read and where the error message comes from.
 */
package co.welralio.app.utils.network

import android.content.Context
import android.util.Log
import co.welralio.app.R
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.*
import retrofit2.HttpException
import retrofit2.Response

object ApiResultHandle {


    suspend inline fun <T : Any> handleFlowApi(
        context: Context,
        crossinline execute: suspend () -> Flow<Response<T>>,
    ): ApiResult<T> =
        try {
            // single() needs the flow to emit exactly one value; an empty flow or a second
            // emission throws inside single(), which runs after the catch operator, so the outer
            // catch turns it into ApiException.
            execute().map { response ->

                if (response != null) {
                    Log.i("ApiResultHandle","1")
                    // Only status 200 counts here; other 2xx codes such as 201 take the else
                    // branch and end as the code -1 error when no parsable error body exists.
                    if (response.isSuccessful && response.code() == 200) {
                        Log.i("ApiResultHandle","2")
                        response.body()?.let {
                            Log.i("ApiResultHandle","3")
                            ApiResult.ApiSuccess(it)
                        } ?: ApiResult.ApiError<T>(
                            code = response.code(),
                            message = "Response body is null"
                        ).also { Log.i("ApiResultHandle","4") }

                    } else {
                        Log.i("ApiResultHandle","5")

                        // string() consumes the error body, so it can be read only once; a missing
                        // body or a null parse result leads to the -1 error below.
                        val responseMessage = response.errorBody()?.let { errorBody ->
                            JsonConverter.jsonStringConvertToResponseMessage(errorBody.string())
                        }

                        if (responseMessage != null) {
                            ApiResult.ApiError<T>(
                                code =  response.code(),
                                message = responseMessage.message
                            ).also { Log.i("ApiResultHandle","6") }
                        }else{
                            ApiResult.ApiError<T>(
                                code = -1,
                                message = context.getString(R.string.server_connection_error)
                            ).also { Log.i("ApiResultHandle","7") }
                        }
                    }
                } else {
                    ApiResult.ApiError<T>(
                        code = -2,
                        message = context.getString(R.string.server_connection_error)
                    ).also { Log.i("ApiResultHandle","8") }
                }


            }.catch { e ->
                if (e is HttpException) {
                    // Emitting a replacement keeps single() supplied with one value; HTTP failures
                    // keep their status code but get the generic connection message.
                    Log.i("ApiResultHandle","9")
                    emit(
                        ApiResult.ApiError(
                            e.code(), context.getString(R.string.server_connection_error)
                        )
                    )
                } else {
                    Log.i("ApiResultHandle","10")
                    emit(ApiResult.ApiException(e))
                }
            }.single()
        } catch (e: CancellationException) {
            // Without this rethrow the Throwable catch below would swallow cancellation.
            throw e
        } catch (e: Throwable) {
            Log.i("ApiResultHandle","11")
            ApiResult.ApiException(e)
        }


    /**
     * Reads only the first response and ignores later ones; any 2xx with a body succeeds, and
     * errors carry the HTTP status message, not the parsed error body.
     */
    suspend inline fun <T : Any> handleFlowApi2(
        crossinline execute: suspend () -> Flow<Response<T>>,
    ): ApiResult<T> =
        try {
            val response = execute().firstOrNull()
            if (response != null) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        ApiResult.ApiSuccess(it)
                    } ?: ApiResult.ApiError(
                        code = response.code(), message = "Response body is null"
                    )
                } else {
                    ApiResult.ApiError(
                        code = response.code(), message = response.message()
                    )
                }
            } else {
                // An empty flow ends here with code 0.
                ApiResult.ApiError(
                    code = 0, message = "Null response"
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiResult.ApiError(
                code = e.code(), message = e.message()
            )
        } catch (e: Throwable) {
            ApiResult.ApiException(e)
        }

    suspend inline fun <T : Any> handleBaseApi(
        crossinline execute: suspend () -> Response<T>,
    ): ApiResult<T> =
        try {
            val response = execute()
            val body = response.body()
            // A successful response with a null body also becomes ApiError, carrying its real
            // status code and message.
            if (response.isSuccessful && body != null) {
                ApiResult.ApiSuccess(body)
            } else {
                ApiResult.ApiError(
                    code = response.code(), message = response.message()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiResult.ApiError(
                code = e.code(), message = e.message()
            )
        } catch (e: Throwable) {
            ApiResult.ApiException(e)
        }

}
