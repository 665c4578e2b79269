/*
 * Lists the outcomes of a commands request; only Loading and Error carry data, an id and a
 * message.
 */
package co.welralio.app.ui.screen.operations.commands

sealed interface CommandsApiStatus {

    object Success : CommandsApiStatus
    data class Loading(val idLoading: String) : CommandsApiStatus
    data class Error(val message: String) : CommandsApiStatus
    object UnknownError : CommandsApiStatus
    object Idle : CommandsApiStatus

}
