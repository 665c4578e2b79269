/*
 * Callable action that asks the activity's view model to switch to the forget screen.
 */
package co.welralio.app.ui.screen.auth

internal class ActivateForgetScreenAction(private val activity: AuthActivity) : () -> Unit {
    override fun invoke() {
        activity.getViewModel().activeForgetScreen()
    }
}
