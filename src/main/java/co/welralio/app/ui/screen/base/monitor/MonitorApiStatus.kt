/*
 * Models a group-of-devices request as idle, loading with an id, success or error with a message,
 * or an unknown error.
 */
package co.welralio.app.ui.screen.base.monitor

 sealed interface MonitorApiStatus {

    object Idle : MonitorApiStatus

    object UnknownErrorGroupOfDeviceApi:MonitorApiStatus

    data class LoadingGroupOfDeviceApi(val idLoading:String):MonitorApiStatus

    data class ErrorGroupOfDeviceApi(val errorMessage:String):MonitorApiStatus

    data class SuccessGroupOfDeviceApi(val successMessage:String):MonitorApiStatus
}
