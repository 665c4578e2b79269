/*
 * Callable action that asks the activity's view model to switch back to the login screen.
 */
package co.welralio.app.ui.screen.auth

internal class ActivateLoginScreenAction(private val activity: AuthActivity) : () -> Unit {
    override fun invoke() {
        activity.getViewModel().activeLoginScreen()
    }
}
