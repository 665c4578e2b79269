/*
 * Returns true only when the controller is the Loading variant carrying exactly the given type.
 */
package co.welralio.app.utils.loading

object LoadingCheckType {
    inline fun checkLoadingType(loadingInterface: LoadingControllerWithType, loadingType:String): Boolean {
        return loadingInterface is LoadingControllerWithType.Loading && loadingInterface.type == loadingType
    }
}
