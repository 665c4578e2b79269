/*
 * Two-state loading flag: a controller is either Idle or Loading, with no extra data.
 */
package co.welralio.app.utils.loading

sealed interface LoadingController {
    object Idle : LoadingController
    object Loading : LoadingController
}
