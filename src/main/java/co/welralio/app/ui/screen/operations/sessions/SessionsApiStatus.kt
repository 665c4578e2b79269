/*
 * A closed set of statuses that a when can match exhaustively; only Loading and Error carry data,
 * an id and a message.
 */
package co.welralio.app.ui.screen.operations.sessions

sealed interface SessionsApiStatus {
    data class Loading(
        val idLoading: String,
    ) : SessionsApiStatus

    object Success : SessionsApiStatus

    data class Error(
        val message: String,
    ) : SessionsApiStatus

    object Idle : SessionsApiStatus

    object UnknownError : SessionsApiStatus
}
