/*
 * Models a call's outcome as success with data, an error with code and message, or a caught
 * throwable.
 */
package co.welralio.app.utils.network

sealed class ApiResult<out T : Any> {
    class ApiSuccess<out T : Any>(val data: T) : ApiResult<T>()
    class ApiError<out T : Any>(val code: Int, val message: String?) : ApiResult<T>()
    class ApiException<out T : Any>(val e: Throwable) : ApiResult<T>()
}
