/*
 * Status values for a profile API call: idle, loading, success or failure.
 */
package co.welralio.app.ui.screen.base.profile

interface ProfileApiStatus {
    object Idle : ProfileApiStatus
    data class Loading(val idLoading: String) : ProfileApiStatus
    object Success : ProfileApiStatus
    data class Error(val message: String) : ProfileApiStatus
    /**
     * Failure that carries no message, unlike Error.
     */
    object UnknownError : ProfileApiStatus
}
