package co.welralio.app.utils.loading

sealed interface LoadingControllerWithType {
    object Idle : LoadingControllerWithType
    data class Loading(val type: String) : LoadingControllerWithType
}
