/*
 * A closed set of history API states, so a when over HistoryApiStatus can cover every case without
 * an else branch.
 */
package co.welralio.app.ui.screen.base.history

sealed interface HistoryApiStatus {

    object Idle: HistoryApiStatus
    object EmptyList: HistoryApiStatus
    data class LoadingGroupOfDeviceApi(
        val idLoading: String
    ): HistoryApiStatus

    data class SuccessGroupOfDeviceApi(
        val successMessage: String
    ): HistoryApiStatus

    data class ErrorGroupOfDeviceApi(
        val errorMessage: String
    ): HistoryApiStatus

    /**
     * Unlike ErrorGroupOfDeviceApi, carries no message.
     */
    object UnknownErrorGroupOfDeviceApi: HistoryApiStatus
}
