/*
 * Closed set of audit request states: idle, loading tagged with an id, success, or an error with
 * or without a message.
 */
package co.welralio.app.ui.screen.operations.audits

sealed interface AuditsApiStatus {
    object Success : AuditsApiStatus
    object Idle : AuditsApiStatus
    data class Loading(val idLoading: String) : AuditsApiStatus
    data class Error(
        val message: String
    ) : AuditsApiStatus

    object UnknownError : AuditsApiStatus
}
