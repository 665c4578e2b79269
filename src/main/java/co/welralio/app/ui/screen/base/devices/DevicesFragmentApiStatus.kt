/*
 * Models the states of a devices API call: idle, success, failure without details, loading tagged
 * with an id, or an error carrying a message.
 */
package co.welralio.app.ui.screen.base.devices

sealed interface DevicesFragmentApiStatus {
    object Idle : DevicesFragmentApiStatus
    object Success : DevicesFragmentApiStatus
    data class Loading(val idLoading: String) : DevicesFragmentApiStatus
    data class Error(val message: String) : DevicesFragmentApiStatus
    object UnknownError : DevicesFragmentApiStatus
}
