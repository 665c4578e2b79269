/*
 * Login request states. Only Error carries data, the message text, while the others are singleton
 * objects.
 */
package co.welralio.app.ui.screen.auth

sealed interface LoginApiStatus {
    object Loading : LoginApiStatus
    object Success : LoginApiStatus
    data class Error(val message: String) : LoginApiStatus
    object UnknownError : LoginApiStatus
    object Idle : LoginApiStatus
}
