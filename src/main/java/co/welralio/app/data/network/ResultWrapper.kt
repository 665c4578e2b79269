package co.welralio.app.data.network

sealed class ResultWrapper<out T> {

    data object Loading : ResultWrapper<Nothing>()

    data class Failure(val code: Int? = null) : ResultWrapper<Nothing>()

    data class Success<out T>(val value: T) : ResultWrapper<T>()
}
